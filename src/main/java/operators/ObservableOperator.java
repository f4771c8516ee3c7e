/*
 * Applies one of two steps to a source stream. Kind 6 relays the source and, if it completes
 * without a value, switches to a fallback stream; any other kind is passed with its argument to
 * ObservableFilter. In the fallback case one FallbackObserver subscribes first to the source and
 * then to the fallback, keeping the current upstream so that disposal reaches whichever one is
 * active.
 */
package operators;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.observable.ObservableFilter;
import x50.Disposable;

/**
 * An operator over a source stream, picked by kind: 5 keeps the items that pass a predicate
 * (argument), 6 switches to another stream (argument) when the source ends without an item.
 */
public final class ObservableOperator extends Observable {
    public final Object source;
    public final Object argument;
    public final int kind;

    public ObservableOperator(Object source, Object argument, int kind) {
        this.source = source;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        if (kind == 6) {
            ((ActivityObservable) source).subscribe(new FallbackObserver(observer, (ActivityObservable) argument));
        } else {
            new ObservableFilter(source, argument, kind).subscribe(observer);
        }
    }

    /** Relays the source; if it completes empty, relays the fallback instead. */
    static final class FallbackObserver implements Observer, Disposable {
        private final Observer downstream;
        private final ActivityObservable fallback;
        private volatile Disposable current;
        private volatile boolean disposed;
        private boolean any;
        private boolean started;

        FallbackObserver(Observer downstream, ActivityObservable fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            current = disposable;
            // A dispose that raced the switch to the fallback stops the new upstream at once.
            if (disposed) {
                disposable.dispose();
            }
            // The fallback's onSubscribe also comes here; the started flag keeps downstream from
            // seeing a second onSubscribe.
            if (!started) {
                started = true;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            any = true;
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            // The any flag is set before switching, so when the fallback also completes empty,
            // downstream completes instead of the fallback being subscribed again.
            if (!any && fallback != null && !disposed) {
                any = true;
                fallback.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            Disposable d = current;
            if (d != null) {
                d.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}

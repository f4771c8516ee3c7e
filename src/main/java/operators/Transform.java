package operators;

import java.util.function.Function;
import java.util.function.Predicate;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import x50.Disposable;

/**
 * One step on a stream, chosen by kind: 1 maps each value to a stream and merges them (flat-map), 4 replaces
 * a failure by the stream the function returns for the error, 5 keeps the values the predicate accepts, and
 * any other kind (3 in most places) maps each value to one value.
 */
public final class Transform extends Observable {

    public final Object source;
    public final Object function;
    public final int kind;

    public Transform(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable upstream = Observable.wrap(source);
        switch (kind) {
            case 1:
                upstream.flatMap((Function) value -> app.transform.SourceTransform.apply(function, value)).subscribe(observer);
                return;
            case 4:
                new ResumeOnError(observer, (Function) error -> app.transform.SourceTransform.apply(function, error)).start(upstream);
                return;
            default:
                // 5 filters, the others map; a function that is only one of the two is used as what it is.
                boolean filter = function instanceof Predicate
                        && (kind == 5 || !(function instanceof Function));
                (filter ? upstream.filter((Predicate) function) : upstream.map(value -> app.transform.SourceTransform.apply(function, value))).subscribe(observer);
        }
    }

    /** Passes the upstream on; on its error, switches to the fallback stream that the function gives. */
    private static final class ResumeOnError implements Observer, Disposable {
        private final Observer downstream;
        private final Function fallback;
        private volatile Disposable current;
        private volatile boolean disposed;
        private boolean resumed;

        ResumeOnError(Observer downstream, Function fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        void start(ActivityObservable upstream) {
            downstream.onSubscribe(this);
            upstream.subscribe(this);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            current = disposable;
            if (disposed) {
                disposable.dispose();
            }
        }

        @Override
        public void onNext(Object value) {
            if (!disposed) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            if (disposed) {
                return;
            }
            if (resumed) {
                downstream.onError(error);
                return;
            }
            resumed = true;
            Object next;
            try {
                next = fallback.apply(error);
            } catch (Throwable failure) {
                downstream.onError(failure);
                return;
            }
            if (next == null) {
                downstream.onError(new NullPointerException("The fallback function returned a null stream."));
                return;
            }
            Observable.wrap(next).subscribe(this);
        }

        @Override
        public void onComplete() {
            if (!disposed) {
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

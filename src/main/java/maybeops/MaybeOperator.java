package maybeops;

import app.functions.Observer;
import reactive.ActivityObservable;
import reactive.Observable;
import x50.Disposable;

/**
 * One step on a stream of at most one value, chosen by kind: 0 keeps the value only when the
 * handler's test passes (a handler that is no test flat-maps it), 1 maps it with the handler, 3 falls back to the handler when the source
 * is empty (a stream or single is subscribed, any other object is emitted as the value).
 */
public final class MaybeOperator extends Observable {
    public final Object source;
    public final Object handler;
    public final int kind;

    public MaybeOperator(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable upstream = Handlers.stream(source);
        switch (kind) {
            case 0:
                if (!Handlers.isPredicate(handler)) {
                    // A function's stream (or single) continues the chain in place of the value.
                    new app.flowops.ChainedStep(upstream, handler, 0).subscribe(observer);
                    return;
                }
                upstream.filter(Handlers.predicate(handler)).subscribe(observer);
                return;
            case 3:
                ActivityObservable fallback = handler instanceof ActivityObservable || handler instanceof reactive.Single
                        ? Handlers.stream(handler)
                        : ActivityObservable.just(handler);
                upstream.subscribe(new FallbackObserver(observer, fallback));
                return;
            default:
                upstream.map(Handlers.function(handler)).subscribe(observer);
        }
    }

    /** Passes the source's events on; a source that completes empty is replaced by the fallback. */
    static final class FallbackObserver implements Observer, Disposable {
        private final Observer downstream;
        private final ActivityObservable fallback;
        private volatile Disposable current;
        private volatile boolean disposed;
        private boolean seen;

        FallbackObserver(Observer downstream, ActivityObservable fallback) {
            this.downstream = downstream;
            this.fallback = fallback;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            boolean first = current == null;
            current = disposable;
            if (disposed) {
                disposable.dispose();
            } else if (first) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            seen = true;
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public void onComplete() {
            if (seen || fallback == null) {
                downstream.onComplete();
            } else {
                seen = true;
                fallback.subscribe(this);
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

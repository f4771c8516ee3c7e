package h60;

import java.util.function.Consumer;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;
import x50.Disposable;

/**
 * A maybe (a w50.g_2) with a side step, chosen by the handler: an action runs once when the source ends
 * (with a value, empty, failed or disposed), a consumer sees the value as it passes, and a
 * function maps it. The kind is kept as given.
 */
public final class k extends w50.g_2 {
    public final Object source;
    public final Object handler;
    public final int kind;

    public k(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    /** Subscribes with the value, error and completion callbacks; a null or unknown callback does nothing. */
    public final x50.Disposable o(Object onNext, Object onError, Object onComplete) {
        Consumer<Object> next = Handlers.consumerOrNull(onNext);
        Consumer<Object> error = Handlers.consumerOrNull(onError);
        Runnable complete = Handlers.runnableOrNull(onComplete);
        Consumer<Throwable> errorCallback = error != null ? error::accept : e -> { };
        functions.Action completeCallback = complete != null ? complete::run : () -> { };
        return subscribeMaybe(next != null ? next : value -> { }, errorCallback, completeCallback);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable upstream = Handlers.stream(source);
        if (handler instanceof Runnable || handler instanceof io.reactivex.rxjava3.functions.Action) {
            upstream.subscribe(new FinallyObserver(observer, Handlers.runnableOrNull(handler)));
            return;
        }
        Consumer<Object> consumer = Handlers.consumerOrNull(handler);
        if (consumer != null) {
            upstream.doOnNext(consumer).subscribe(observer);
        } else if (handler instanceof java.util.function.Function
                || handler instanceof io.reactivex.rxjava3.functions.Function
                || handler instanceof kotlin.jvm.functions.Function1) {
            upstream.map(Handlers.function(handler)).subscribe(observer);
        } else {
            // Any other handler is an action with a run() method.
            Runnable action = Handlers.runnableOrNull(handler);
            if (action == null) {
                throw new IllegalArgumentException("Unsupported handler: " + handler);
            }
            upstream.subscribe(new FinallyObserver(observer, action));
        }
    }

    /** Passes events on and runs the action once at the end. */
    static final class FinallyObserver implements Observer, Disposable {
        private final Observer downstream;
        private final Runnable action;
        private final java.util.concurrent.atomic.AtomicBoolean ran = new java.util.concurrent.atomic.AtomicBoolean();
        private Disposable upstream;

        FinallyObserver(Observer downstream, Runnable action) {
            this.downstream = downstream;
            this.action = action;
        }

        private void runOnce() {
            if (ran.compareAndSet(false, true)) {
                action.run();
            }
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            upstream = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(Object value) {
            downstream.onNext(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
            runOnce();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
            runOnce();
        }

        @Override
        public void dispose() {
            if (upstream != null) {
                upstream.dispose();
            }
            runOnce();
        }

        @Override
        public boolean isDisposed() {
            return upstream != null && upstream.isDisposed();
        }
    }
}

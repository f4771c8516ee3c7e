package h60;

import java.util.function.Consumer;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * One step on a maybe. Kind 0 keeps the value only when a test handler passes it, or, for a
 * consumer handler, hands the value to it and passes it on; kind 1 maps the value.
 */
public final class w_2 extends w50.g_2 {
    public final Object source;
    public final Object handler;
    public final int kind;

    public w_2(Object source, Object handler, int kind) {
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
        if (kind == 0) {
            Consumer<Object> consumer = Handlers.consumerOrNull(handler);
            if (consumer != null && !Handlers.isPredicate(handler)) {
                upstream.doOnNext(consumer).subscribe(observer);
            } else {
                upstream.filter(Handlers.predicate(handler)).subscribe(observer);
            }
        } else {
            upstream.map(Handlers.function(handler)).subscribe(observer);
        }
    }
}

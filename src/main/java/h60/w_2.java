package h60;

import java.util.function.Consumer;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * One step on a maybe. Kind 0 flat-maps the value with a function handler (a stream it gives goes on
 * in the value's place, any other result is passed on as the value); a handler that is no function
 * keeps the value only when it passes its test, or, as a consumer, is handed the value. Kind 1 maps it.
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
        if (kind == 0 && isFunction(handler)) {
            java.util.function.Function<Object, Object> function = Handlers.function(handler);
            upstream.flatMap((java.util.function.Function<Object, Object>) value -> {
                Object result = function.apply(value);
                return result instanceof ActivityObservable || result instanceof reactive.Single ? result : Observable.just(result);
            }).subscribe(observer);
        } else if (kind == 0) {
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

    private static boolean isFunction(Object handler) {
        return handler instanceof java.util.function.Function || handler instanceof io.reactivex.rxjava3.functions.Function
                || handler instanceof kotlin.jvm.functions.Function1;
    }
}

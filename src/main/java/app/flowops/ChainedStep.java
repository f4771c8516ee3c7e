package app.flowops;

import java.util.function.Consumer;
import java.util.function.Function;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * One step of a chain on a stream of at most one value, chosen by the handler: a test handler
 * lets the value on only when it passes (ending the chain otherwise), a consumer sees the value
 * as it passes, and a function replaces it (a stream or single it returns is continued with).
 * Kind 0 maps the value with the handler (a handler that is also a consumer is still a function here).
 */
public final class ChainedStep extends Observable {
    public final Object source;
    public final Object handler;
    public final int kind;

    public ChainedStep(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable upstream = Handlers.stream(source);
        if (Handlers.isPredicate(handler)) {
            upstream.filter(Handlers.predicate(handler)).subscribe(observer);
            return;
        }
        Consumer<Object> consumer = kind == 0 ? null : Handlers.consumerOrNull(handler);
        if (consumer != null) {
            upstream.doOnNext(consumer).subscribe(observer);
            return;
        }
        Function<Object, Object> f = Handlers.function(handler);
        upstream.flatMap(value -> {
            Object result = f.apply(value);
            return result instanceof ActivityObservable || result instanceof Single
                    ? Handlers.stream(result)
                    : ActivityObservable.just(result);
        }).subscribe(observer);
    }
}

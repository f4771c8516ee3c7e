package app.steps;

import java.util.function.Function;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * A step on a single-value source: its value goes through the function, and a stream or single
 * that the function returns is continued with (a plain value is emitted as it is). The kind is
 * kept as given.
 */
public final class SingleStep extends Observable {
    public final Object source;
    public final Object function;
    public final int kind;

    public SingleStep(Object source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Function<Object, Object> f = Handlers.function(function);
        Handlers.stream(source).flatMap(value -> {
            Object result = f.apply(value);
            return result instanceof ActivityObservable || result instanceof Single
                    ? Handlers.stream(result)
                    : ActivityObservable.just(result);
        }).subscribe(observer);
    }
}

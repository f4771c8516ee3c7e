package app.reactive.values;

import java.util.function.Function;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * The stream the mapper gives for the source's value: the source (a value source, single or
 * maybe) yields at most one value, the mapper turns it into a stream (or single) whose values are
 * emitted. An empty source gives an empty stream. The kind is kept as given.
 */
public final class ValueToStream extends Observable {
    public final int kind;
    public final Object source;
    public final Object mapper;

    public ValueToStream(int kind, Object source, Object mapper) {
        this.kind = kind;
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Function<Object, Object> f = Handlers.function(mapper);
        Handlers.stream(source).flatMap(value -> {
            Object result = f.apply(value);
            return result instanceof ActivityObservable || result instanceof Single
                    ? Handlers.stream(result)
                    : ActivityObservable.just(result);
        }).subscribe(observer);
    }
}

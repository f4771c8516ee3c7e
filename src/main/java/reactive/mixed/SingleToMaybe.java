package reactive.mixed;

import java.util.function.Function;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * A maybe from a single: the single's value goes to the mapper, and the stream, single or maybe it
 * returns is followed (a null result completes empty, any other result is the value). The kind is
 * kept as given.
 */
public final class SingleToMaybe extends Observable {
    public final Single<?> source;
    public final Object mapper;
    public final int kind;

    public SingleToMaybe(Single<?> source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Function<Object, Object> f = Handlers.function(mapper);
        Handlers.stream(source).flatMap(value -> {
            Object result = f.apply(value);
            if (result instanceof ActivityObservable || result instanceof Single) {
                return Handlers.stream(result);
            }
            return result == null ? ActivityObservable.empty() : ActivityObservable.just(result);
        }).subscribe(observer);
    }
}

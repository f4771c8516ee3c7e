package app.maybe;

import java.util.function.Function;

import app.functions.Observer;
import reactive.Observable;

/**
 * The source's value passed through the mapper; an empty source stays empty. With kind 0 a mapper
 * that returns a stream or a single is continued with (its values are emitted). Other kinds are kept as given.
 */
public final class MaybeMap extends Observable {

    public final Object source;
    public final Object mapper;
    public final int kind;

    public MaybeMap(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        if (kind == 0) {
            new maybeops.MappedMaybe(source, mapper, 2).subscribe(observer);
            return;
        }
        Observable.wrap(source).map(maybeops.Handlers.function(mapper)).subscribe(observer);
    }

    /** Same as doOnSubscribe. */
    public Observable onSubscribe(java.util.function.Consumer consumer) {
        return doOnSubscribe(consumer);
    }
}

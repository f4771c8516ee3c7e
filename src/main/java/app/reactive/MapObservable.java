/*
 * The map pipeline is built anew on each subscription, so every observer gets its own subscription
 * to the source.
 */
package app.reactive;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.Observable;

/** A stream of the source's values passed through the mapper. */
public final class MapObservable extends Observable {
    public final Object source;
    public final Object mapper;

    public MapObservable(Object source, Object mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // Nothing is cached between subscribers, so the mapper runs once per value for each
        // observer.
        Observable.wrap(source).map(value -> Values.apply(mapper, value)).subscribe(observer);
    }
}

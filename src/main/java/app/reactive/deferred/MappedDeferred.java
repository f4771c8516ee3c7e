package app.reactive.deferred;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.Observable;

/** The values of a source stream mapped by a function (a Function, Rx function or Kotlin lambda); the kind is kept as given. */
public final class MappedDeferred extends Observable {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public MappedDeferred(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).map(value -> Values.apply(mapper, value)).subscribe(observer);
    }
}

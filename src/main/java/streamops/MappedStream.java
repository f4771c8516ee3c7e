package streamops;

import app.functions.Observer;
import app.reactive.ops.Values;
import reactive.Observable;

/** A stream of the source's values passed through the mapper. The kind is kept as given. */
public final class MappedStream extends Observable {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public MappedStream(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).map(value -> Values.apply(mapper, value)).subscribe(observer);
    }
}

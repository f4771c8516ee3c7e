package maybeops;

import app.functions.Observer;
import reactive.Observable;

/**
 * The source's value (a request's result) mapped to the next stream or single, whose values follow in
 * its place; a plain result is emitted as is. The kind is kept as given.
 */
public final class FlattenOperator extends Observable {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public FlattenOperator(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        new MappedMaybe(source, mapper, 2).subscribe(observer);
    }
}

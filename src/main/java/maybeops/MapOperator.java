package maybeops;

import app.functions.Observer;
import reactive.Observable;

/**
 * The source's values passed through the mapper. The kind is kept as given.
 */
public final class MapOperator extends Observable {
    public final Object source;
    public final Object mapper;
    public final int kind;

    public MapOperator(Object source, Object mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Handlers.stream(source).map(Handlers.function(mapper)).subscribe(observer);
    }
}

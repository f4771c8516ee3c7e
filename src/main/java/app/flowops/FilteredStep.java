package app.flowops;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.Observable;

/**
 * The source's values that pass the handler's test. The kind is kept as given.
 */
public final class FilteredStep extends Observable {
    public final Object source;
    public final Object predicate;
    public final int kind;

    public FilteredStep(Object source, Object predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Handlers.stream(source).filter(Handlers.predicate(predicate)).subscribe(observer);
    }
}

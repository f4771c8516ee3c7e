/*
 * Filters a source given as a stream or a single, using a predicate adapted by Handlers; the
 * stored kind does not affect subscription.
 */
package maybeops;

import app.functions.Observer;
import reactive.Observable;

/**
 * The source's values that pass the predicate. The kind is kept as given.
 */
public final class FilterOperator extends Observable {
    public final Object source;
    public final Object predicate;
    public final int kind;

    public FilterOperator(Object source, Object predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    /**
     * Takes the same fields with kind first, for callers that pass arguments in that order.
     */
    public FilterOperator(int kind, Object source, Object predicate) {
        this(source, predicate, kind);
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Handlers.stream(source).filter(Handlers.predicate(predicate)).subscribe(observer);
    }
}

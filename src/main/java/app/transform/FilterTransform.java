/*
 * Wraps a source as an Observable that passes on only the values the predicate accepts, building
 * the filter anew for each subscriber.
 */
package app.transform;

import app.functions.Observer;
import java.util.function.Predicate;
import reactive.Observable;

/**
 * The source's values that the predicate accepts.
 */
public final class FilterTransform extends Observable {
    public final Object source;
    public final Predicate predicate;
    public final int kind;

    public FilterTransform(Object source, Predicate predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // Each subscription gets its own wrapped and filtered chain over the same source and
        // predicate.
        Observable.wrap(source).filter(predicate).subscribe(observer);
    }
}

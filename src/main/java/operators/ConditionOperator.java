package operators;

import app.functions.Observer;
import maybe.MaybeFilter;
import maybeops.Handlers;
import reactive.Observable;

/**
 * A predicate step on a stream of at most one value: kind 0 keeps the value only when the predicate
 * accepts it; kind 1 turns a failure that the predicate accepts into plain completion.
 */
public final class ConditionOperator extends Observable {
    public final Object source;
    public final Object predicate;
    public final int kind;

    public ConditionOperator(Object source, Object predicate, int kind) {
        this.source = source;
        this.predicate = predicate;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        new MaybeFilter(Handlers.stream(source), Handlers.predicate(predicate), kind).subscribe(observer);
    }
}

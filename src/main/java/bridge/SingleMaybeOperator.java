package bridge;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;

/**
 * Kind 1: the value of a Single mapped by the handler into a stream of at most one value. A
 * stream or single the handler returns is followed, null gives an empty stream and any other
 * object is the value.
 */
public final class SingleMaybeOperator extends Observable {
    public final Object source;
    public final Object handler;
    public final int kind;

    public SingleMaybeOperator(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Handlers.stream(source).flatMap(value -> {
            Object next = Handlers.function(handler).apply(value);
            if (next == null) {
                return ActivityObservable.empty();
            }
            if (next instanceof ActivityObservable || next instanceof Single) {
                return Handlers.stream(next);
            }
            return ActivityObservable.just(next);
        }).subscribe(observer);
    }
}

package app.reactive.stream;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * One step on a stream: a test handler keeps only the values it passes, any other handler maps
 * each value. The kind is kept as given.
 */
public final class StreamOperator extends Observable {
    public final Object source;
    public final Object handler;
    public final int kind;

    public StreamOperator(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable upstream = Handlers.stream(source);
        if (Handlers.isPredicate(handler)) {
            upstream.filter(Handlers.predicate(handler)).subscribe(observer);
        } else {
            upstream.map(Handlers.function(handler)).subscribe(observer);
        }
    }
}

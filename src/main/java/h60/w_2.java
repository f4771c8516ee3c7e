package h60;

import java.util.function.Consumer;

import app.functions.Observer;
import maybeops.Handlers;
import reactive.ActivityObservable;
import reactive.Observable;

/**
 * One step on a maybe. Kind 0 keeps the value only when a test handler passes it, or, for a
 * consumer handler, hands the value to it and passes it on; kind 1 maps the value.
 */
public final class w_2 extends Observable {
    public final Object source;
    public final Object handler;
    public final int kind;

    public w_2(Object source, Object handler, int kind) {
        this.source = source;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        ActivityObservable upstream = Handlers.stream(source);
        if (kind == 0) {
            Consumer<Object> consumer = Handlers.consumerOrNull(handler);
            if (consumer != null && !Handlers.isPredicate(handler)) {
                upstream.doOnNext(consumer).subscribe(observer);
            } else {
                upstream.filter(Handlers.predicate(handler)).subscribe(observer);
            }
        } else {
            upstream.map(Handlers.function(handler)).subscribe(observer);
        }
    }
}

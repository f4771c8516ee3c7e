package app.order.flow;

import java.util.function.Function;

import reactive.ActivityObservable;

/**
 * The order flow's store, given to the order screen by its component. The screen switches its tariff
 * selection stream through it: each selection becomes a stream of that selection.
 */
public final class FlowStore implements Function<Object, Object> {

    @Override
    public Object apply(Object selection) {
        return ActivityObservable.of(selection);
    }
}

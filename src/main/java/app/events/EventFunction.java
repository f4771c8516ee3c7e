package app.events;

import java.util.function.Function;
import java.util.function.Predicate;

import app.geo.GeoCallbackDispatcher;

/**
 * The order-details screen's event steps under the name its presenter uses: app.geo.GeoCallbackDispatcher's
 * steps of the same kind, as the stream steps take them. 20 and 23 take the view's action as an
 * ActionPayload, 21 keeps a picked hint (SELECT_HINT) and 24 a changed query (ADDRESS_VALUE_CHANGED),
 * 25 gives the typed text.
 */
public final class EventFunction implements Predicate<Object>, Function<Object, Object> {
    public final int kind;
    public final GeoCallbackDispatcher steps;

    public EventFunction(int kind) {
        this.kind = kind;
        this.steps = new GeoCallbackDispatcher(kind);
    }

    @Override
    public boolean test(Object value) {
        return steps.test(value);
    }

    @Override
    public Object apply(Object value) {
        return steps.apply_2(value);
    }
}

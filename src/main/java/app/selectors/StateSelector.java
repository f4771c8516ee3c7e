package app.selectors;

import java.util.function.Function;

/**
 * A step on the trip screen's state streams, picked by kind: 8 and 9 the trip stage, 10 the promo
 * updates, 11 and 12 the selected driver (12 as the key that repeats are told apart by), 13 the trip
 * state. The callers show no field read, so each kind hands the value on as it is.
 */
public final class StateSelector implements Function<Object, Object> {
    public final int kind;

    public StateSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}

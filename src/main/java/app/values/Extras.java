package app.values;

import app.order.state.StateNode;
import app.state.StateHolder;
import app.streams.Unwrap;

/**
 * Reads the current value of an order-form state: the value a state holder or state node let
 * through last (null before the first), or what Unwrap gives for other holders.
 */
public final class Extras {
    private Extras() {
    }

    public static Object resolve(Object state) {
        if (state instanceof StateHolder) {
            return ((StateHolder) state).lastValue;
        }
        if (state instanceof StateNode) {
            return ((StateNode) state).lastValue;
        }
        return Unwrap.get(state);
    }
}

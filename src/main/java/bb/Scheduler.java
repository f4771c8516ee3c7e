package bb;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Holds a handler for a screen; as a Function (kind 11) it combines the two latest values of a
 * combined stream with the handler, a BiFunction.
 */
public final class Scheduler implements Function<Object[], Object> {
    public final Object handler;
    public final int kind;

    public Scheduler(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Object apply(Object[] values) {
        if (values.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
        }
        return ((BiFunction) handler).apply(values[0], values[1]);
    }
}

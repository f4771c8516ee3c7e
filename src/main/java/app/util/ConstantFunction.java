package app.util;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * A function that ignores its input and always gives the same value (a fallback, a default).
 */
public final class ConstantFunction implements Function<Object, Object>, Supplier<Object> {
    public final Object value;
    public final int kind;

    public ConstantFunction(Object value) {
        this(value, 0);
    }

    public ConstantFunction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        return value;
    }

    @Override
    public Object get() {
        return value;
    }
}

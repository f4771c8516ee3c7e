package supply;

import java.util.function.Supplier;

/** Gives back the value it wraps: kind 10 is a schedule dialog button whose result is its stop. */
public final class ValueSupplier implements Supplier<Object> {
    public final Object value;
    public final int kind;

    public ValueSupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}

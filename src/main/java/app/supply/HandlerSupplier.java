package app.supply;

import java.util.function.Supplier;

/** Gives back the value it was made with; kind 2 is the connection handler a socket just let go. */
public final class HandlerSupplier implements Supplier<Object> {
    public final Object value;
    public final int kind;

    public HandlerSupplier(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return value;
    }
}

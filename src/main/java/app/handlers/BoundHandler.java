package app.handlers;

import java.util.function.Function;

/**
 * A stream step bound to its owner and a value, chosen by kind. Kind 17 (the order processor with
 * its create-order data): hands the stored orders on to the order request step unchanged.
 */
public final class BoundHandler implements Function<Object, Object> {
    public final int kind;
    public final Object owner;
    public final Object value;

    public BoundHandler(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public Object apply(Object input) {
        return input;
    }
}

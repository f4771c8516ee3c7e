package d9;

import java.util.function.Function;

/**
 * A mapping step of a payment stream, by kind. Kind 28 (the Stripe Apple Pay trip updates, whose
 * result nothing reads) hands each value on unchanged.
 */
public final class Mapping implements Function<Object, Object> {
    public final int kind;

    public Mapping(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}

package app.mapping;

import java.util.Optional;

/**
 * One small mapping step, picked by kind. Kind 3 wraps a subject's value in an Optional (its
 * streams start from Optional.empty); the other kinds (17 to 29: wallet top-up results, card
 * entries, location updates, endpoint config, optional payloads) hand the value on as it is.
 */
public final class ValueMapper implements java.util.function.Function<Object, Object>,
        io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int kind;

    public ValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 3:
                return Optional.ofNullable(value);
            default:
                return value;
        }
    }
}

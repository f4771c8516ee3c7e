package app.mapping;

import java.util.Optional;

/**
 * One small mapping step, picked by kind. Kind 3 wraps a subject's value in an Optional (its
 * streams start from Optional.empty); kind 19 turns a new endpoint config into Unit (only the change
 * counts: the link restarts); the other kinds (17 to 29: wallet top-up results, card entries,
 * location updates, optional payloads) hand the value on as it is.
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
            case 19:
                return kotlin.Unit.INSTANCE;
            default:
                return value;
        }
    }
}

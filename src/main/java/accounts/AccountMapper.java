package accounts;

import java.util.Optional;

/**
 * Maps an account entry, by kind: 0 turns the saved method picked for a selection (target) into
 * an optional result; the places mapper of a places answer (no target) maps each place. The
 * callers show no change to the value itself, so it is handed on.
 */
public final class AccountMapper implements java.util.function.Function<Object, Object> {
    public final Object target;
    public final int kind;

    public AccountMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public AccountMapper() {
        this(null, -1);
    }

    @Override
    public Object apply(Object value) {
        if (kind == 0) {
            // The caller reads the result as an Optional.
            return Optional.ofNullable(value);
        }
        return value;
    }
}

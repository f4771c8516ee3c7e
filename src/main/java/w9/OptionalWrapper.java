package w9;

import java.util.Optional;
import java.util.function.Function;

/**
 * Maps each stream value to an Optional of it (empty for null), so a stream of values can be
 * given an Optional.empty() default.
 */
public final class OptionalWrapper implements Function<Object, Object> {
    public final int kind;

    public OptionalWrapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return Optional.ofNullable(value);
    }
}

package app.options;

import java.util.Optional;
import java.util.function.Function;

/**
 * Small value mappings of the order options, chosen by kind.
 * 11: wraps a value that may be null (such as the chosen pickup time) in an Optional, so "none" is a value too.
 */
public final class OptionLambda implements Function<Object, Object> {

    public final int kind;

    public OptionLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        if (value instanceof Optional) {
            return value;
        }
        return Optional.ofNullable(value);
    }
}

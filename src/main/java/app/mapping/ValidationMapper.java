package app.mapping;

import java.util.function.Function;

/**
 * A step of an input's validation stream, chosen by kind. Kind 10: each checked chat message goes
 * on as the validation event (the screen sends that event with no value); the callers show no
 * change made to it, so it is handed on.
 */
public final class ValidationMapper implements Function<Object, Object> {
    public final int kind;

    public ValidationMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}

package optionals;

import java.util.function.Function;

/** Kind 0: maps the value inside an Optional through the mapping context (a function). */
public final class OptionalMapper implements Function<Object, Object> {
    public final Object context;
    public final int kind;

    public OptionalMapper(Object context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(Object value) {
        return context instanceof Function ? ((Function<Object, Object>) context).apply(value) : value;
    }
}

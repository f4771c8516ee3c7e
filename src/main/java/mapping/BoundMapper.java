package mapping;

import java.util.function.Function;

/**
 * A mapping function bound to the objects it needs (a resolver, a places service and its query
 * options); kind tells which step it is. Values pass through unchanged unless the kind reshapes them.
 */
public final class BoundMapper implements Function<Object, Object> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public BoundMapper(Object target, int kind) {
        this(kind, target, null);
    }

    public BoundMapper(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Object apply(Object value) {
        // Kind 21 (a resolved payment value) and kind 24 (a place lookup result) are handed on as they came.
        return value;
    }
}

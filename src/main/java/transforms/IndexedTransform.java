package transforms;

import java.util.function.Function;

/**
 * A step of a lookup stream chosen by kind. Kind 3: the geocoded place address goes on as the
 * lookup's single result. The callers show no change made to the value, so it is handed on.
 */
public final class IndexedTransform implements Function<Object, Object> {
    public final int kind;

    public IndexedTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}

package transforms;

import java.util.function.Function;

/**
 * A step of a server stream chosen by kind. Kind 10: each value the API observes for a point goes
 * on to the logging and dispatch steps; the callers show no change made to it, so it is handed on.
 */
public final class TransformAdapter implements Function<Object, Object> {
    public final int kind;

    public TransformAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}

package mappers;

import java.util.function.Function;

/**
 * Maps every value of a stream to the value it holds, so each emission of the source re-emits
 * that value (kind 2: the route summary again on each card-store change).
 */
public final class PairMapper implements Function<Object, Object> {
    public final Object value;
    public final int kind;

    public PairMapper(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object apply(Object ignored) {
        return value;
    }
}

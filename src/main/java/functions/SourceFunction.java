package functions;

import io.reactivex.rxjava3.functions.Function;

/**
 * A mapping step bound to the source that feeds it (kind 0: the address source's query; kind 22:
 * a loader stream's values). The callers show no change made to the values, so each one is handed
 * on as it comes.
 */
public final class SourceFunction implements Function<Object, Object> {
    public final Object source;
    public final int kind;

    public SourceFunction(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}

package app.functions;
import functions.Function;


/**
 * A step on the session changes of the trip screen (kind 9 picks the session change, kind 10 the
 * update read from it). The callers show no field read, so each kind hands the value on as it is.
 */
public final class OrderSelector implements Function<Object, Object> {
    public final int kind;

    public OrderSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}

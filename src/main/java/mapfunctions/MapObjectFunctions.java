package mapfunctions;

import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Steps of the main screen's map object streams, by kind: as a filter (7, 8, 10, 11) it keeps the
 * updates that are there; as a mapper (9) it hands the value on.
 */
public final class MapObjectFunctions implements Function<Object, Object>, Predicate<Object> {
    public final int kind;

    public MapObjectFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }

    @Override
    public boolean test(Object value) {
        return value != null;
    }
}

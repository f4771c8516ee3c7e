package app.lookup;

import java.util.Map;
import java.util.function.Function;

/**
 * A step over a map, by kind. Kind 2: a key goes to its value in the map (null when absent).
 * Kind 18: the step before it has filled the map, so whatever it emits is replaced by the map.
 */
public final class MapLookup implements Function<Object, Object>, z50.i_2 {
    public final Map map;
    public final int kind;

    public MapLookup(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return apply_2(value);
    }

    @Override
    public Object apply_2(Object value) {
        if (kind == 18) {
            return map;
        }
        return map.get(value);
    }
}

package mapfilters;

import java.util.function.Function;

/** Maps the main map's data updates on their way to the map callbacks; kind 0 hands each value on. */
public final class MapDataMapper implements Function<Object, Object> {
    public final int kind;

    public MapDataMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        return value;
    }
}

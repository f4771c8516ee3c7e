package mapfilters;

import java.util.function.Function;

import reactive.ActivityObservable;

/**
 * Turns one update of the map data source into the stream of its data, chosen by kind (0 and 1
 * the two data layers of the main map): the update is handed on as a one-value stream.
 */
public final class MapDataFunction implements Function<Object, Object> {
    public final Object source;
    public final int kind;

    public MapDataFunction(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object apply(Object update) {
        return ActivityObservable.just(update);
    }
}

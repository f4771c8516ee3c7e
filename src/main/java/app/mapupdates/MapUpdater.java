package app.mapupdates;

import java.util.function.Consumer;

import app.map.TripMap;

/** Kind 6: keeps the rider's latest location for the trip map, which draws it until released. */
public final class MapUpdater implements Consumer<Object> {
    public final TripMap map;
    public final int kind;
    /** The latest location, or null before the first update. */
    public volatile Object location;

    public MapUpdater(TripMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public void accept(Object update) {
        if (!map.released) {
            location = update;
        }
    }
}

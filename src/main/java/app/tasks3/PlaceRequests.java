package app.tasks3;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.places.suggest.SavedPlace;
import app.streams.Stream2;

/**
 * The place saves still running, keyed by request id, and how many of them are recent places;
 * refresh sends the current pending places on updates.
 */
public final class PlaceRequests {
    public final LinkedHashMap<Integer, SavedPlace> pending = new LinkedHashMap<>();
    public int recentCount;
    public final Stream2 updates = new Stream2();

    public void refresh() {
        updates.onNext(new ArrayList<>(pending.values()));
    }
}

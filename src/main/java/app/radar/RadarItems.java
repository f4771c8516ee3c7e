package app.radar;

import java.util.LinkedHashMap;

import app.places.suggest.SavedPlace;
import app.streams.Stream2;

/** The saved places shown around the user, by place id; changes tells subscribers after each change. */
public final class RadarItems {
    public final LinkedHashMap<Integer, SavedPlace> items = new LinkedHashMap<>();
    public final Stream2 changes = new Stream2();

    public void put(int placeId, SavedPlace place) {
        items.put(placeId, place);
    }

    /** Sends the current items to subscribers. */
    public void notifyChanged() {
        changes.onNext(items);
    }
}

package core;

import java.util.Optional;
import java.util.function.Consumer;

import app.message.Waypoint;
import app.places.suggest.SavedPlace;
import app.storage.PlacesStore;
import app.tags.Tag;

/**
 * Saves an edited place into the saved places store (kind 0): the existing place, when there is one,
 * takes the new waypoint and name, and the kind chosen (it keeps its own when none was); without one,
 * a new place takes the next id and the kind chosen. Either way the place is put in the store's cache
 * by its id, stamped with the current time.
 */
public final class PlaceUpdater implements Consumer<Optional<?>> {
    public final PlacesStore store;
    public final String name;
    public final Waypoint waypoint;
    /** The kind chosen for the place (home, work or other). */
    public final Object placeKind;
    public final int kind;

    public PlaceUpdater(PlacesStore store, String name, Waypoint waypoint, Object placeKind, int kind) {
        this.store = store;
        this.name = name;
        this.waypoint = waypoint;
        this.placeKind = placeKind;
        this.kind = kind;
    }

    @Override
    public void accept(Optional<?> existing) {
        long now = System.currentTimeMillis();
        SavedPlace place;
        if (existing.isPresent()) {
            place = (SavedPlace) existing.get();
            place.place = waypoint;
            place.customLabel = name;
            place.timestamp = now;
            if (placeKind != null) {
                place.tag = (Tag) placeKind;
            }
        } else {
            store.lastId++;
            place = new SavedPlace(store.lastId, waypoint, name, (Tag) placeKind, now);
        }
        store.cache.places.put(place.placeId, place);
    }
}

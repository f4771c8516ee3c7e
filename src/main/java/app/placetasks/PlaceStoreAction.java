package app.placetasks;

import app.store.PlaceStore;
import app.streams.Stream2;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * A write to the saved places store about one place, by kind. Kind 1: the place with that id is
 * deleted, and the remaining places are sent on the store's updates.
 */
public final class PlaceStoreAction implements Runnable {
    public final PlaceStore store;
    public final int placeId;
    public final int kind;

    public PlaceStoreAction(PlaceStore store, int placeId, int kind) {
        this.store = store;
        this.placeId = placeId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        LinkedHashMap<Object, Object> places = store.places;
        ArrayList<Object> remaining;
        synchronized (store) {
            if (places.remove(placeId) == null) {
                return;
            }
            store.count++;
            remaining = new ArrayList<>(places.values());
        }
        if (store.updates instanceof Stream2) {
            ((Stream2) store.updates).onNext(remaining);
        }
    }
}

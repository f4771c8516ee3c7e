package tasks;

import java.util.ArrayList;

import app.places.suggest.SavedPlace;
import app.store.PlaceStore;
import app.streams.Stream2;

/**
 * A change of the saved places store, run as an action (kind 12: a new place is added under its
 * id). The store's change count goes up and its update stream gets the places as they are now.
 */
public final class StoreTask implements Runnable {
    public final int kind;
    public final PlaceStore store;
    public final Object value;

    public StoreTask(int kind, PlaceStore store, Object value) {
        this.kind = kind;
        this.store = store;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 12) {
            SavedPlace place = (SavedPlace) value;
            ArrayList<Object> snapshot;
            synchronized (store) {
                store.places.put(place.placeId, place);
                store.count++;
                snapshot = new ArrayList<>(store.places.values());
            }
            if (store.updates instanceof Stream2) {
                ((Stream2) store.updates).onNext(snapshot);
            }
        }
    }
}

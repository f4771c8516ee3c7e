package app.jobs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.ordering.PlacePosition;
import app.places.suggest.SavedPlace;
import app.store.PlaceStore;
import app.streams.Stream2;

/**
 * A write to the saved places store, by kind. Kind 13: the places take the given positions (1 for
 * the first): each gets its rank, the store keeps them in that order, and the change is sent on
 * the store's updates.
 */
public final class StoreJob implements Runnable {
    public final int kind;
    public final PlaceStore store;
    public final Object arg;

    public StoreJob(int kind, PlaceStore store, Object arg) {
        this.kind = kind;
        this.store = store;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind != 13) {
            return;
        }
        LinkedHashMap<Object, Object> places = store.places;
        ArrayList<Object> snapshot;
        synchronized (store) {
            LinkedHashMap<Object, Object> ordered = new LinkedHashMap<>();
            for (Object item : (List<?>) arg) {
                PlacePosition position = (PlacePosition) item;
                Object place = places.get(position.placeId);
                if (place != null) {
                    ((SavedPlace) place).rank = position.position;
                    ordered.put(position.placeId, place);
                }
            }
            // Places the new order does not name keep their place after the ordered ones.
            for (Object id : places.keySet()) {
                if (!ordered.containsKey(id)) {
                    ordered.put(id, places.get(id));
                }
            }
            places.clear();
            places.putAll(ordered);
            store.count++;
            snapshot = new ArrayList<>(places.values());
        }
        if (store.updates instanceof Stream2) {
            ((Stream2) store.updates).onNext(snapshot);
        }
    }
}

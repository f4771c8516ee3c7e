package places;

import java.util.List;
import java.util.Map;

import app.message.Point2;
import app.storage.PlacesStore;

/**
 * Stores the ids of the places found around a point (kind 0: a nearby search within radius
 * metres): each id not stored yet is kept with the point it was found around, and the store's
 * change count goes up by the number added.
 */
public final class PlacesStoreTask implements Runnable {
    public final PlacesStore store;
    public final Point2 center;
    public final Float radius;
    public final List<?> ids;
    public final int kind;

    public PlacesStoreTask(PlacesStore store, Point2 center, Float radius, List<?> ids, int kind) {
        this.store = store;
        this.center = center;
        this.radius = radius;
        this.ids = ids;
        this.kind = kind;
    }

    @Override
    public void run() {
        Map<Object, Object> places = store.cache.places;
        synchronized (store.cache) {
            int added = 0;
            for (Object id : ids) {
                if (id != null && !places.containsKey(id)) {
                    places.put(id, center);
                    added++;
                }
            }
            store.cache.count += added;
        }
    }
}

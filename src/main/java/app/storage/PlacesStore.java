package app.storage;

import app.store.PlaceStore;

/**
 * The passenger's saved places: the cache that holds them by id, and the last id given out (a new
 * place takes the next one).
 */
public class PlacesStore {
    public final PlaceStore cache;
    public int lastId;

    public PlacesStore(PlaceStore cache, int lastId) {
        this.cache = cache;
        this.lastId = lastId;
    }
}

package app.storage;

import storage.PlaceCache;

/**
 * The passenger's saved places: the cache that holds them by id, and the last id given out (a new
 * place takes the next one).
 */
public class PlacesStore {
    public final PlaceCache cache;
    public int lastId;

    public PlacesStore(PlaceCache cache, int lastId) {
        this.cache = cache;
        this.lastId = lastId;
    }
}

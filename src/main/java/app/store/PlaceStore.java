package app.store;

import java.util.LinkedHashMap;

/**
 * The saved places in insertion order, keyed by id, with the stream their changes are sent on
 * (a Stream2 set by the owner) and a change count.
 */
public final class PlaceStore {
    public final LinkedHashMap<Object, Object> places = new LinkedHashMap<>();
    public Object updates;
    public int count;

    public PlaceStore(Object updates) {
        this.updates = updates;
    }
}

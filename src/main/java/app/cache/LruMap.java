package app.cache;

import java.util.LinkedHashMap;

/**
 * A map kept in least-recently-used order (with access order on, each get moves the entry to the
 * end); its owner trims the oldest entries.
 */
public final class LruMap extends LinkedHashMap<Object, Object> {

    public LruMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}

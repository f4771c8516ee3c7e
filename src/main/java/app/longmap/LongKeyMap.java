package app.longmap;

import java.util.HashMap;

/**
 * A map from long keys (pointer ids) to values.
 */
public final class LongKeyMap {
    private final HashMap<Long, Object> entries;

    /** capacity null takes the default size. */
    public LongKeyMap(Integer capacity) {
        entries = capacity == null ? new HashMap<>() : new HashMap<>(Math.max(capacity, 1));
    }

    /** The value under the key, or null. */
    public Object get(long key) {
        return entries.get(key);
    }

    public void set(long key, Object value) {
        entries.put(key, value);
    }

    public void remove(long key) {
        entries.remove(key);
    }
}

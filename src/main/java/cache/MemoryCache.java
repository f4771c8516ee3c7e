package cache;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of at most maxSize entries, dropped least recently used first. A miss asks
 * loadMissingEntry for the value (null by default) and keeps what it gives.
 */
public class MemoryCache<K, V> {
    /** Guards entries. */
    public final Object lock = new Object();
    public final Entries entries = new Entries();
    public final int maxSize;

    public MemoryCache(int maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("maxSize <= 0");
        this.maxSize = maxSize;
    }

    /** The value for a key that is not cached, or null when there is none. */
    protected V loadMissingEntry(K key) {
        return null;
    }

    @SuppressWarnings("unchecked")
    public final V get(K key) {
        synchronized (lock) {
            Object value = entries.map.get(key);
            if (value != null) return (V) value;
        }
        V loaded = loadMissingEntry(key);
        if (loaded != null) {
            put(key, loaded);
        }
        return loaded;
    }

    public final void put(K key, V value) {
        synchronized (lock) {
            entries.map.put(key, value);
            Iterator<Map.Entry<Object, Object>> it = entries.map.entrySet().iterator();
            while (entries.map.size() > maxSize && it.hasNext()) {
                it.next();
                it.remove();
            }
        }
    }

    public final void remove(K key) {
        synchronized (lock) {
            entries.map.remove(key);
        }
    }

    public final void clear() {
        synchronized (lock) {
            entries.map.clear();
        }
    }

    /** The cached entries, in least recently used order. */
    public static final class Entries {
        public final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);
    }
}

package eviction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers the latest answer looked up for each key (an address's resolved name); the least
 * recently used entries go once more than capacity are held.
 */
public final class Registry {
    public final int capacity;
    private final LinkedHashMap<Object, Object> entries;

    public Registry() {
        this(64);
    }

    public Registry(int capacity) {
        this.capacity = capacity;
        this.entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > Registry.this.capacity;
            }
        };
    }

    public synchronized void put(Object key, Object value) {
        entries.put(key, value);
    }

    public synchronized Object get(Object key) {
        return entries.get(key);
    }

    public synchronized void remove(Object key) {
        entries.remove(key);
    }
}

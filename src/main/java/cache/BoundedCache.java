package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A map that holds at most maxSize entries: adding one more drops the entry used least recently.
 * Thread-safe.
 */
public final class BoundedCache<K, V> {
    public final int maxSize;
    private final LinkedHashMap<K, V> entries;

    public BoundedCache(int maxSize) {
        this.maxSize = maxSize;
        this.entries = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > BoundedCache.this.maxSize;
            }
        };
    }

    public synchronized V get(K key) {
        return entries.get(key);
    }

    public synchronized V put(K key, V value) {
        return entries.put(key, value);
    }

    public synchronized V remove(K key) {
        return entries.remove(key);
    }

    public synchronized int size() {
        return entries.size();
    }
}

package caching;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A map whose entries each expire at a set time. Readers call evictExpired first and then read
 * entries directly.
 */
public final class ExpiringCache {
    public final Map<Object, Object> entries = new HashMap<>();
    /** Key to the time (ms) at which its entry expires. */
    private final Map<Object, Long> expiresAt = new HashMap<>();

    /** Stores value under key until now + ttlMillis. */
    public synchronized void put(Object key, Object value, long now, long ttlMillis) {
        entries.put(key, value);
        expiresAt.put(key, now + ttlMillis);
    }

    /** Drops every entry whose expiry time is at or before now. */
    public synchronized void evictExpired(long now) {
        Iterator<Map.Entry<Object, Long>> it = expiresAt.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Object, Long> entry = it.next();
            if (entry.getValue() <= now) {
                entries.remove(entry.getKey());
                it.remove();
            }
        }
    }
}

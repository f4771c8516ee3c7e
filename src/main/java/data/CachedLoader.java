package data;

import java.util.concurrent.ConcurrentHashMap;

/** Loads values by key, sharing one pending load per key among concurrent requests. */
public class CachedLoader {
    public final Cache cache = new Cache();

    /** The loads in progress, by key. */
    public static final class Cache {
        public final ConcurrentHashMap<Object, Object> pending = new ConcurrentHashMap<>();
    }
}

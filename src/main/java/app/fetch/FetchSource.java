package app.fetch;

import java.util.concurrent.ConcurrentHashMap;

import reactive.ActivityObservable;
import subjects.ValueSubject;

/**
 * Loaded data that screens watch: the entry of cache under key. A new value put into the cache
 * reaches every screen observing that key.
 */
public final class FetchSource {
    public final Cache cache;
    public final Object key;

    public FetchSource(Cache cache, Object key) {
        this.cache = cache;
        this.key = key;
    }

    /** Values by key; observing a key gives its latest value first, then every new one. */
    public static final class Cache {
        private final ConcurrentHashMap<Object, ValueSubject> entries = new ConcurrentHashMap<>();

        private ValueSubject entry(Object key) {
            return entries.computeIfAbsent(key, k -> ValueSubject.create());
        }

        public ActivityObservable observe(Object key) {
            return entry(key);
        }

        public void put(Object key, Object value) {
            entry(key).onNext(value);
        }
    }
}

package loaders;

import java.util.function.Function;

import data.CachedLoader;
import reactive.ActivityObservable;

/**
 * Makes the pending load for a key of a loader's cache, chosen by kind (5: a keyed load whose
 * mapper does the fetching). The stream hands the key on, as LoadCallable hands on its request,
 * and leaves the cache's pending loads when it ends, so the next request loads afresh.
 */
public final class LoadFunction implements Function<Object, Object> {
    public final int kind;
    public final CachedLoader.Cache cache;
    public final Object key;

    public LoadFunction(int kind, CachedLoader.Cache cache, Object key) {
        this.kind = kind;
        this.cache = cache;
        this.key = key;
    }

    @Override
    public Object apply(Object requested) {
        return ActivityObservable.just(key).doFinally(() -> cache.pending.remove(key));
    }
}

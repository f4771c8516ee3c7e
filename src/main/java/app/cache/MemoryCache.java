package app.cache;

import app.cache.policy.LruPolicy;

/** An in-memory cache: the policy that picks what to evict, and the sizer that tells how large it may grow. */
public final class MemoryCache {
    public final LruPolicy policy;
    public final MemorySizer sizer;

    public MemoryCache(LruPolicy policy, MemorySizer sizer) {
        this.policy = policy;
        this.sizer = sizer;
    }
}

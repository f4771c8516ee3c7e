package app.cache.policy;

/**
 * The eviction policy of a memory cache: the least recently used entries go first. The int it is
 * built with is kept as given.
 */
public final class LruPolicy {
    public final int kind;

    public LruPolicy(int kind) {
        this.kind = kind;
    }
}

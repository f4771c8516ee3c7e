package app.cache;

/** Tells how large the memory cache may grow, in bytes (0 leaves the size to the cache's own default). */
public final class MemorySizer {
    public final int maxSize;

    public MemorySizer(int maxSize) {
        this.maxSize = maxSize;
    }

    public int maxSize() {
        return maxSize;
    }
}

package persistence;

/** Limits of the local event store: the most bytes it may hold and the oldest event (ms) it keeps. */
public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10L * 1024 * 1024, 7L * 24 * 60 * 60 * 1000);

    public final long maxStorageBytes;
    public final long maxEventAge;

    public StoreConfig(long maxStorageBytes, long maxEventAge) {
        this.maxStorageBytes = maxStorageBytes;
        this.maxEventAge = maxEventAge;
    }
}

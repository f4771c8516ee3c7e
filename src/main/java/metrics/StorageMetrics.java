package metrics;

/** The storage part of the client metrics report: the event store's usage. */
public final class StorageMetrics {
    public final StorageStats stats;

    public StorageMetrics(StorageStats stats) {
        this.stats = stats;
    }
}

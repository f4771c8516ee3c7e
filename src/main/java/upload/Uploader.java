package upload;

/** Uploads stored log events; keeps the store whose drop counters and upload time it maintains. */
public final class Uploader {
    public final Object metricsStore;

    public Uploader(Object metricsStore) {
        this.metricsStore = metricsStore;
    }
}

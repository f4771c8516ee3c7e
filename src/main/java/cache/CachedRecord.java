package cache;

/** The record last loaded for one address, kept so it can be shown before a fresh load ends. */
public final class CachedRecord {
    public final Object value;

    public CachedRecord(Object value) {
        this.value = value;
    }
}

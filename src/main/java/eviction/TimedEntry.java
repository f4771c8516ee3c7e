package eviction;

/**
 * A cached entry with the time (epoch milliseconds) after which it is no longer used.
 */
public final class TimedEntry {
    public final Object entry;
    public final long expiresAt;

    public TimedEntry(Object entry, long expiresAt) {
        this.entry = entry;
        this.expiresAt = expiresAt;
    }

    public boolean isExpired(long now) {
        return now >= expiresAt;
    }
}

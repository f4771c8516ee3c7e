package storage;

/** A store that remembers when its content was last updated. */
public interface TimestampStore {
    /** The time of the last update, in epoch milliseconds; 0 when never updated. */
    long lastUpdated();
}

package trackers;

/**
 * A tracker that holds one fixed timestamp (value, moved by offset) whatever sequence numbers it is
 * told; enabled is kept for its owner. Without a numeric value it holds none.
 */
public final class FixedTracker implements Tracker {
    public Object value;
    public boolean enabled;
    public long offset;

    @Override
    public void onSequence(long time, long sequenceNumber) {
    }

    @Override
    public long read(long time) {
        return value instanceof Number ? ((Number) value).longValue() + offset : -1L;
    }
}

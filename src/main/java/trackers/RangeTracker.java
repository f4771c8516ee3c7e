package trackers;

/**
 * Watches a range of sequence numbers: it holds the time at which the first sequence number
 * within start to end (inclusive) was seen.
 */
public final class RangeTracker implements Tracker {
    public final long start;
    public final long end;
    private long seenAt = -1L;

    public RangeTracker(Object start, Object end) {
        this.start = ((Number) start).longValue();
        this.end = ((Number) end).longValue();
    }

    @Override
    public void onSequence(long time, long sequenceNumber) {
        if (seenAt < 0 && sequenceNumber >= start && sequenceNumber <= end) {
            seenAt = time;
        }
    }

    @Override
    public long read(long time) {
        return seenAt;
    }
}

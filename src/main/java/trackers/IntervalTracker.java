package trackers;

/**
 * Watches an interval of sequence numbers: it holds the time at which the latest sequence number
 * within start to end (inclusive) was seen (a RangeTracker keeps the first one instead).
 */
public final class IntervalTracker implements Tracker {
    public final long start;
    public final long end;
    private long seenAt = -1L;

    public IntervalTracker(Object start, Object end) {
        this.start = ((Number) start).longValue();
        this.end = ((Number) end).longValue();
    }

    @Override
    public void onSequence(long time, long sequenceNumber) {
        if (sequenceNumber >= start && sequenceNumber <= end) {
            seenAt = time;
        }
    }

    @Override
    public long read(long time) {
        return seenAt;
    }
}

package trackers;

import java.util.function.Function;

/**
 * A tracker whose timestamp comes from its callback, asked afresh on every read with the time of
 * the read (a negative or non-numeric answer means it has none). Sequence numbers are only kept.
 */
public final class MultiModeTracker implements Tracker {
    public final Object callback;
    public long lastTime = -1L;
    public long lastSequence = -1L;

    public MultiModeTracker(Object callback) {
        this.callback = callback;
    }

    @Override
    public void onSequence(long time, long sequenceNumber) {
        lastTime = time;
        lastSequence = sequenceNumber;
    }

    @Override
    @SuppressWarnings("unchecked")
    public long read(long time) {
        if (callback instanceof Function) {
            Object value = ((Function<Object, Object>) callback).apply(time);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
        }
        return -1L;
    }
}

package trackers;

import java.util.function.Function;

/**
 * A tracker whose timestamp comes from its callback, asked once, at the first read, and kept (a
 * negative or non-numeric answer means it has none, and is asked again at the next read). Sequence
 * numbers are only kept.
 */
public final class SingleModeTracker implements Tracker {
    public final Object callback;
    public long timestamp = -1L;
    public long lastTime = -1L;
    public long lastSequence = -1L;

    public SingleModeTracker(Object callback) {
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
        if (timestamp < 0 && callback instanceof Function) {
            Object value = ((Function<Object, Object>) callback).apply(time);
            if (value instanceof Number) {
                timestamp = ((Number) value).longValue();
            }
        }
        return timestamp;
    }
}

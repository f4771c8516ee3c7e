package app.util3;

/** Durations between two epoch-millisecond times. */
public final class Durations {
    private Durations() {
    }

    /** end - start, or 0 when end is not after start. */
    public static long between(long start, long end) {
        return DurationUtils.between(start, end);
    }
}

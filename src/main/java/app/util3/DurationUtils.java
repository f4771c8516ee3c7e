package app.util3;

/** Durations between two epoch-millisecond times. */
public final class DurationUtils {
    private DurationUtils() {
    }

    /** end - start, or 0 when end is not after start. */
    public static long between(long start, long end) {
        return end > start ? end - start : 0L;
    }
}

package app.util3;

/** Time-zone shifts of epoch-millisecond times. */
public final class TimeZoneUtils {
    private TimeZoneUtils() {
    }

    /**
     * A time chosen under a zone offset of offset ms, moved so that it shows the same wall-clock
     * time under the device's current zone (see TimeUtils.adjust).
     */
    public static long adjustForOffset(long time, long offset) {
        return TimeUtils.adjust(time, offset);
    }
}

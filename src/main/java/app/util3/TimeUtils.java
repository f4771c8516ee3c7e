package app.util3;

import java.util.TimeZone;

/** Shifting of epoch-millisecond times by time-zone or server-clock offsets. */
public final class TimeUtils {
    private TimeUtils() {
    }

    /** The time moved by the offset (for example the server clock's offset from the device). */
    public static long applyOffset(long time, long offset) {
        return time + offset;
    }

    /**
     * A time that was chosen under a zone offset of oldOffset ms, moved so that it shows the same
     * wall-clock time under the device's current zone.
     */
    public static long adjust(long time, long oldOffset) {
        return time + oldOffset - TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }
}

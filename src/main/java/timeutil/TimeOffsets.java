package timeutil;

import java.util.TimeZone;

/**
 * The device time zone's offset from UTC right now, daylight saving included.
 */
public final class TimeOffsets {
    private TimeOffsets() {
    }

    public static long offsetMillis() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }
}

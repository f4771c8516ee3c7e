package utils;

import java.util.List;
import java.util.TimeZone;

/** Small helpers of the main screen. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** The device time zone's current offset from UTC, in milliseconds. */
    public static long currentOffset() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis());
    }

    /** Whether riding in the given service regions asks for a stored card: yes once any region is known. */
    public static boolean isCardRequired(List<?> regions) {
        return regions != null && !regions.isEmpty();
    }
}

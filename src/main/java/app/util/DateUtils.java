package app.util;

import java.util.ArrayList;

/** Date helpers of the date and time pickers. */
public final class DateUtils {

    /** The date formats registered by the pickers (callers only touch it); entries is the same list. */
    public static final ArrayList<String> formats = new ArrayList<>();
    public static final ArrayList<String> entries = formats;

    private DateUtils() {
    }

    /** The value, or the fallback when the value is null. */
    public static Long orDefault(Long value, long fallback) {
        return value != null ? value : Long.valueOf(fallback);
    }
}

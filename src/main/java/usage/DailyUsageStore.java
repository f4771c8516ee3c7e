package usage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import prefs.PrefKey;

/**
 * Usage records kept per calendar day in the preferences: each record is a set of day strings, and
 * COUNT_KEY holds how many records were active today.
 */
public final class DailyUsageStore {

    public static final PrefKey COUNT_KEY = new PrefKey("daily_usage_count");

    /** The day of the given time in the device's zone, as yyyy-MM-dd. */
    public String formatDay(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(timeMillis));
    }
}

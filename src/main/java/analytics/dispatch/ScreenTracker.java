/*
 * Registers itself as the shared ScreenTracker instance in mode 0 only. It reports screen width,
 * height and default locale through an Aggregator, and logs warnings for discarded hits and
 * parameter maps. formatValue coarsens values for logs: small integers stay exact, larger ones
 * become a power-of-ten range, booleans stay as they are, throwables become their class name and
 * everything else becomes "-".
 */
package analytics.dispatch;
import analytics.dispatch.AppContext;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ScreenTracker extends BaseComponent {
    public static ScreenTracker instance;
    public final int mode;
    
    @Override
    public final void registerInstance() {
        // Only mode 0 publishes this object; other modes leave instance unchanged. Locking the
        // class object orders the write with other code synchronized on ScreenTracker.class.
        switch (mode) {
            case 0:
                synchronized (ScreenTracker.class) {
                    instance = this;
                    return;
                }
            default:
                return;
        }
    }
    
    public Aggregator getDeviceInfo() {
        checkInitialized();
        // The environment's context is cast to an Android Context to reach display metrics in
        // pixels.
        DisplayMetrics displayMetrics = ((Context)getEnvironment().context).getResources().getDisplayMetrics();
        Aggregator aggregator = new Aggregator();
        aggregator.language = SymbolUtils.localeTag(Locale.getDefault());
        aggregator.width = displayMetrics.widthPixels;
        aggregator.height = displayMetrics.heightPixels;
        return aggregator;
    }
    
    public void logDiscardedHit(Hit dispatchResult, String s) {
        String hitString = dispatchResult.toString();

        logWarning("Discarding hit. ".concat(s), hitString);
    }
    
    public void logDiscardedParams(String s, HashMap hashMap) {
        StringBuilder sb = new StringBuilder();
        // Entries are joined as key=value with commas, e.g. a map of a to 1 and b to 2 gives
        // "a=1,b=2" in HashMap order. Keys and values are cast to String, so other types throw
        // ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
        }
        String params = sb.toString();
        logWarning("Discarding hit. ".concat(s), params);
    }
    
    /** Reduces a value to a coarse description, e.g. a number to its order-of-magnitude range. */
    public static final String formatValue(Object o) {
        String str = null;
        if (o == null) {
            return null;
        }
        if (o instanceof Integer) {
            // Integers are widened to Long so both take the same path.
            o = Long.valueOf(((Integer)o).intValue());
        }
        if (o instanceof Long) {
            // Absolute values under 100 come back exact, e.g. -42 gives "-42".
            if (Math.abs(((Long)o).longValue()) < 100L) {
                return o.toString();
            }
            final String string = o.toString();
            char c;
            if (string.charAt(0) == '-') {
                c = '-';
            }
            else {
                c = '\0';
            }
            final String value = String.valueOf(Math.abs(((Long)o).longValue()));
            // For 12345 the digit count is 5, so round is 10000 and round2 is 99999, giving
            // "10000...99999"; -12345 gives "-10000...-99999".
            final long round = Math.round(Math.pow(10.0, value.length() - 1));
            final long round2 = Math.round(Math.pow(10.0, value.length()) - 1.0);
            final StringBuilder sb = new StringBuilder();
            if (c == '-') {
                str = "-";
            }
            else {
                str = "";
            }
            sb.append(str);
            sb.append(round);
            sb.append("...");
            sb.append(str);
            sb.append(round2);
            return sb.toString();
        }
        if (o instanceof Boolean) {
            return o.toString();
        }
        if (o instanceof Throwable) {
            // A throwable is reported by class name only, leaving out its message.
            return o.getClass().getCanonicalName();
        }
        // Strings, doubles and every other type collapse to "-".
        return "-";
    }
    
    private final void initHooks() {
    }
    
    private final void resetHooks() {
    }
    
    public ScreenTracker(final AppContext runtime, final int mode) {
        super(runtime);
        this.mode = mode;
    }
}

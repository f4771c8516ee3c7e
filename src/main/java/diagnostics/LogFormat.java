package diagnostics;

import android.util.Log;

/** Debug logging with a format string, tagged with the component that logs. */
public final class LogFormat {
    private LogFormat() {
    }

    public static void log(String tag, String format, Object... args) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, args));
        }
    }
}

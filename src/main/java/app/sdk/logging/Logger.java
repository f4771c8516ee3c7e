package app.sdk.logging;

import android.util.Log;

import java.util.Locale;

import app.sdk.LoggingBehavior;

/**
 * The SDK's debug log: a line goes under the tag "SDK." followed by the given tag, only while
 * debug logging is on for that tag; the message is a format string with its arguments.
 */
public final class Logger {
    private Logger() {
    }

    public static void log(LoggingBehavior behavior, String tag, String format, Object... args) {
        String logTag = "SDK." + tag;
        if (!Log.isLoggable(logTag, Log.DEBUG)) {
            return;
        }
        String message = args.length == 0 ? format : String.format(Locale.US, format, args);
        Log.d(logTag, behavior + ": " + message);
    }
}

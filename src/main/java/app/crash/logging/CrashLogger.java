package app.crash.logging;

import android.util.Log;

/** The crash reporter's own log, under the "FirebaseCrashlytics" tag. */
public final class CrashLogger {
    public static final CrashLogger INSTANCE = new CrashLogger("FirebaseCrashlytics");

    public final String tag;

    public CrashLogger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    /** The error may be null. */
    public void warn(String message, Throwable error) {
        Log.w(tag, message, error);
    }
}

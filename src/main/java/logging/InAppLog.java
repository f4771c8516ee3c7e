package logging;

import android.util.Log;

/** The in-app messaging log, under its own logcat tag. */
public final class InAppLog {

    public static final String TAG = "FIAM.Headless";

    private InAppLog() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}

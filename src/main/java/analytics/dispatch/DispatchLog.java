package analytics.dispatch;

import android.util.Log;

/** The tag runtime's error log. */
public final class DispatchLog {

    private DispatchLog() {
    }

    public static void logError(String message) {
        Log.e("GoogleTagManager", message);
    }
}

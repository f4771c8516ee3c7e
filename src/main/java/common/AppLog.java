package common;

import android.util.Log;

/** Short debug logging under the app's tag. */
public final class AppLog {
    public static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}

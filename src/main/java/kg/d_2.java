package kg;

import android.util.Log;

/** Debug logging of the in-app messaging display. */
public final class d_2 {
    private static final String TAG = "FIAM.Display";

    private d_2() {
    }

    public static void a(String message) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, message);
        }
    }
}

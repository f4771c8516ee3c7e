// Stand-in for the Facebook SDK's app events logger, which is not served here: it writes each
// business event to the device log and sends nothing.
package fblogging;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Logs the app's business events. */
public final class FacebookLogger {
    private static final String TAG = "FacebookLogger";

    public FacebookLogger(Context context) {
    }

    /** An event with a value (such as a price) and its parameters. */
    public void logValueEvent(String eventName, double value, Bundle params) {
        Log.d(TAG, eventName + " value=" + value + " " + params);
    }

    public void logEvent(Bundle params, String eventName) {
        Log.d(TAG, eventName + " " + params);
    }
}

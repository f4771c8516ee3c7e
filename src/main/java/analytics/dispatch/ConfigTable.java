package analytics.dispatch;

import android.util.Log;

/**
 * The tracker's connection to the device's analytics service. No such service is bound here, so it
 * is never connected; disconnecting only clears the flag.
 */
public final class ConfigTable {
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    public void logVerbose(String message) {
        Log.v("AnalyticsService", message);
    }
}

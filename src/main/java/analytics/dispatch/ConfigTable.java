package analytics.dispatch;

import android.util.Log;

/**
 * The tracker's connection to the device's analytics service. No such service is bound here, so it
 * stays disconnected unless connect() is called.
 */
public final class ConfigTable {
    private boolean connected;

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public void logVerbose(String message) {
        Log.v("AnalyticsService", message);
    }
}

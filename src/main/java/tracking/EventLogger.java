package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Sends analytics events whose names share a prefix, such as "DEV_FCM_" + "Received". */
public final class EventLogger {
    private EventLogger() {
    }

    /** Logs the event prefix + name without parameters. */
    public static void log(FirebaseAnalytics analytics, String prefix, String name) {
        analytics.logEvent(prefix + name, null);
    }
}

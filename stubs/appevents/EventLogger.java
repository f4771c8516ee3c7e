// Stand-in for the Facebook SDK's app-event logger, which is not served here: activation is only
// remembered, no event is sent anywhere.
package appevents;

import android.app.Application;

/** App-event logging; activate marks the app as active for the given app id. */
public final class EventLogger {
    private static volatile String activeAppId;

    private EventLogger() {
    }

    public static void activate(Application application, String appId) {
        activeAppId = appId;
    }

    /** The app id of the last activation, or null before any. */
    public static String activeAppId() {
        return activeAppId;
    }
}

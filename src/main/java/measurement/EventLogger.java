package measurement;

import android.os.Bundle;

/** Takes the measurement events of one app: a name and its parameters, under an app id or origin. */
public interface EventLogger {
    void logEvent(String appId, String name, Bundle params);

    /**
     * The form with delivery flags and the event time. A logger that keeps no flags and stamps
     * events itself logs it as the plain form.
     */
    default void logEvent(String origin, String name, Bundle params, boolean deferred, boolean checkConsent, long timestamp) {
        logEvent(origin, name, params);
    }
}

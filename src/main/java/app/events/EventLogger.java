package app.events;

import app.analytics.Analytics;
import app.analytics.EventParams;

/** Logs a named analytics event with its value and any numeric measurements. */
public class EventLogger {
    public static void logEvent(String name, String value, float[] measurements) {
        EventParams params = new EventParams().putValue(value, "value");
        for (int i = 0; i < measurements.length; i++) {
            params.putNumber("value" + (i + 1), measurements[i]);
        }
        Analytics.logEventWithParams(name, params);
    }
}

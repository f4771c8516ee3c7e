package analyticslog;

import app.analytics.Analytics;

/** Logs a named analytics event on behalf of a screen's events logger, through the app's analytics front. */
public final class EventLogging {
    private EventLogging() {
    }

    public static void logEvent(Object eventsLogger, String name) {
        Analytics.logEvent(name);
    }
}

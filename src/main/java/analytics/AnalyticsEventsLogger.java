package analytics;

import app.analytics.Analytics;

/** The screens' analytics events logger: named events go to the app's analytics front. */
public class AnalyticsEventsLogger {
    public void logEvent(String name) {
        Analytics.logEvent(name);
    }
}

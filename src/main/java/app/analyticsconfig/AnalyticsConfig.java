package app.analyticsconfig;

/** How much the app reports to analytics; 0 reports the standard events. */
public final class AnalyticsConfig {
    public static volatile int level;

    private AnalyticsConfig() {
    }
}

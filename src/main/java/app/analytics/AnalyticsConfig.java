package app.analytics;

/** The version of the analytics events the app reports; read before each tracked event. */
public final class AnalyticsConfig {
    public static volatile int version;

    private AnalyticsConfig() {
    }
}

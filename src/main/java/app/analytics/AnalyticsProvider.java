package app.analytics;

/**
 * Gives the analytics service the app set up at start, or null before that (or when analytics
 * is off).
 */
public final class AnalyticsProvider {
    private static volatile Object current;

    private AnalyticsProvider() {
    }

    public static Object current() {
        return current;
    }

    /** Makes service the one current() gives. */
    public static void set(Object service) {
        current = service;
    }
}

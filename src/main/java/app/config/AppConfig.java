package app.config;

/**
 * The app's current configuration: the API host (a setting, never fixed in code) and the
 * current ride options (cost shown, tolls included or notified).
 */
public final class AppConfig {
    /** One snapshot of the ride options. */
    public static final class Values {
        public Boolean showCost;
        public boolean includeTolls;
        public boolean notifyTolls;
    }

    private static final AppConfig INSTANCE = new AppConfig();

    public volatile String apiHost;
    private volatile Values current = new Values();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public Values current() {
        return current;
    }

    public void update(Values values) {
        current = values;
    }
}

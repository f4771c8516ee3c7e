package app.configcache;

import app.analytics.EventLog;
import java.util.Objects;

/**
 * Whether the app may collect usage data: the default the user or app last set (null until one is
 * set, which counts as enabled) and the log that reports changes of it.
 */
public final class AppSettings {
    public Boolean defaultDataCollection;
    public EventLog eventLog;

    public AppSettings(EventLog eventLog) {
        this.eventLog = eventLog;
    }

    public boolean isDataCollectionEnabled() {
        return defaultDataCollection == null || defaultDataCollection;
    }

    /** Fails with NullPointerException when the value is null. */
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}

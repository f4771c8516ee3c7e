package app.configcache;

import android.util.Log;

import java.util.EnumSet;

/**
 * What the config cache's store works with: the configuration that switches its optional
 * behaviours on, and its logs.
 */
public class ConfigContext {
    public final Config config;
    public final Logs log;

    public ConfigContext(Config config) {
        this.config = config;
        this.log = new Logs();
    }

    public ConfigContext() {
        this(new Config());
    }

    /** Throws when the logs have not been set up yet. */
    public static void ensureInitialized(Object log) {
        if (log == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The switched-on behaviours; appId is for per-app settings, null meaning the default. */
    public static final class Config {
        private final EnumSet<FeatureFlags> enabled = EnumSet.noneOf(FeatureFlags.class);

        public void setEnabled(FeatureFlags flag, boolean on) {
            if (on) {
                enabled.add(flag);
            } else {
                enabled.remove(flag);
            }
        }

        public boolean isEnabled(String appId, FeatureFlags flag) {
            return enabled.contains(flag);
        }
    }

    public static final class Logs {
        public final Channel debug = new Channel(Log.DEBUG);
        public final Channel warn = new Channel(Log.WARN);
        public final Channel error = new Channel(Log.ERROR);
    }

    /** One log level. */
    public static final class Channel {
        private static final String TAG = "ConfigCache";
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            if (Log.isLoggable(TAG, priority)) {
                Log.println(priority, TAG, message);
            }
        }

        /** The message followed by the value it is about. */
        public void logValue(Object value, String message) {
            if (Log.isLoggable(TAG, priority)) {
                Log.println(priority, TAG, message + ": " + value);
            }
        }
    }
}

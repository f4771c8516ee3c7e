package app.configcache;

import android.util.Log;

// The measurement service that owns the config store; its logs take a message and one value.
public class ServiceHost {
    public final Logs logs = new Logs();

    // Throws when the logs have not been set up yet.
    public static void checkInitialized(Object logs) {
        if (logs == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static final class Logs {
        public final Channel debug = new Channel(Log.DEBUG);
        public final Channel verbose = new Channel(Log.VERBOSE);
        public final Channel warn = new Channel(Log.WARN);
        public final Channel error = new Channel(Log.ERROR);
    }

    // One log level; a line is the message and the value it is about.
    public static final class Channel {
        private static final String TAG = "ConfigCache";
        public final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object value, String message) {
            if (Log.isLoggable(TAG, priority)) {
                Log.println(priority, TAG, message + ": " + value);
            }
        }
    }
}

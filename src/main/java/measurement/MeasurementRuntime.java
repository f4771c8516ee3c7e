package measurement;

import android.util.Log;

/**
 * The running measurement service: its logger, whose warn channel reports problems of event
 * interceptors and the like.
 */
public final class MeasurementRuntime {
    public final RuntimeLogger logger = new RuntimeLogger("FA");

    /** Fails when a part of the runtime was used before it was created. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    /** The runtime's log levels. */
    public static final class RuntimeLogger {
        public final Channel warn;

        public RuntimeLogger(String tag) {
            this.warn = new Channel(tag, Log.WARN);
        }
    }

    /** One log level; log writes the message followed by the argument. */
    public static final class Channel extends LogChannel {
        public Channel(String tag, int priority) {
            super(tag, priority);
        }

        public void log(Object arg, String message) {
            writeWithArg(arg, message);
        }
    }
}

package measurement;

import android.util.Log;

/**
 * The bound measurement service: holds the runtime's logger, whose channels callers pick by level
 * (warn and error come plain, monitored and not monitored).
 */
public class MeasurementService {
    public final Logger logger = new Logger("FA");

    /** Fails when a part (the logger) was used before it was created. */
    public static void ensureInitialized(Object component) {
        MeasurementRuntime.checkInitialized(component);
    }

    /** The service's log channels, one per level. */
    public static final class Logger {
        public final LogChannel verbose;
        public final LogChannel debug;
        public final LogChannel info;
        public final LogChannel warn;
        public final LogChannel warnMonitored;
        public final LogChannel warnNotMonitored;
        public final LogChannel error;
        public final LogChannel errorMonitored;
        public final LogChannel errorNotMonitored;

        public Logger(String tag) {
            verbose = new LogChannel(tag, Log.VERBOSE);
            debug = new LogChannel(tag, Log.DEBUG);
            info = new LogChannel(tag, Log.INFO);
            warn = new LogChannel(tag, Log.WARN);
            warnMonitored = new LogChannel(tag, Log.WARN);
            warnNotMonitored = new LogChannel(tag, Log.WARN);
            error = new LogChannel(tag, Log.ERROR);
            errorMonitored = new LogChannel(tag, Log.ERROR);
            errorNotMonitored = new LogChannel(tag, Log.ERROR);
        }
    }
}

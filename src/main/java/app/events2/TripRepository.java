package app.events2;

import app.logging.LogData;
import app.ui.LogLevel;

/**
 * Base of the app's log sinks (stdout, logcat, crash reporter): each one gets every log line.
 */
public abstract class TripRepository {
    /** The level that sinks fall back to; a sink may change it. */
    public LogLevel defaultLevel = LogLevel.DEBUG;

    public abstract void log(LogLevel level, String tag, String message, LogData data, Throwable throwable);
}

package app.ui;

/**
 * Severity of a message written to logcat, one constant for each android.util.Log priority.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}

package app.loglevel;

/**
 * Severity of a log message, from the most detailed to the most serious.
 */
public enum LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARNING,
    ERROR
}

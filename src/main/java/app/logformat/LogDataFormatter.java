package app.logformat;

import app.logging.LogData;

/** Renders the named values of a log line as text. */
public final class LogDataFormatter {
    private LogDataFormatter() {
    }

    /** "name=value, ..." in the order the values were put; null when there are none. */
    public static String render(LogData data) {
        return data == null || data.isEmpty() ? null : data.toString();
    }
}

package app.logformat;

import app.logging.LogBuffer;
import app.logging.LogData;
import app.ui.LogLevel;
import java.io.PrintWriter;
import java.io.StringWriter;

/** Formats one log line for plain text output. */
public final class LogFormatter {
    private LogFormatter() {
    }

    /**
     * Appends "L/tag: message", then " {values}" when the line has named values, then the
     * throwable's stack trace on the next lines. For example WARN, "Net", "timeout" gives
     * "W/Net: timeout".
     */
    public static void format(LogBuffer buffer, LogLevel level, String tag, String message, LogData data,
            Throwable throwable) {
        buffer.append(level.name().charAt(0)).append('/').append(tag).append(": ");
        buffer.append(message == null ? "" : message);
        String values = LogDataFormatter.render(data);
        if (values != null) {
            buffer.append(" {").append(values).append('}');
        }
        if (throwable != null) {
            StringWriter trace = new StringWriter();
            throwable.printStackTrace(new PrintWriter(trace));
            buffer.append('\n').append(trace.toString());
        }
    }
}

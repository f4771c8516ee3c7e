package measurement;

import android.util.Log;

/**
 * One level of the measurement logger (verbose, debug, info, warn or error): writes a message,
 * with up to three arguments appended as "message: a, b, c".
 */
public class LogChannel {
    public final String tag;
    public final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    public void write(String message) {
        if (Log.isLoggable(tag, priority)) {
            Log.println(priority, tag, message);
        }
    }

    public void writeWithArg(Object arg, String message) {
        write(format(message, new Object[] {arg}));
    }

    public void writeWithArgs(Object arg1, Object arg2, String message) {
        write(format(message, new Object[] {arg1, arg2}));
    }

    public void writeFormatted(String message, Object arg1, Object arg2, Object arg3) {
        write(format(message, new Object[] {arg1, arg2, arg3}));
    }

    private static String format(String message, Object[] args) {
        StringBuilder sb = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object arg : args) {
            if (arg == null) continue;
            sb.append(separator).append(arg);
            separator = ", ";
        }
        return sb.toString();
    }
}

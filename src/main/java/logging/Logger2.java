package logging;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.function.Supplier;

/**
 * The app's logger, named after the class that uses it; it writes to logcat. The same class also holds a few
 * static view helpers (card background, text size, click listener), and a small "kind" value form
 * (kind, index, count) that screens pass along with a navigation request.
 */
public class Logger2 {

    /** Card corner radius, read from resources once and cached by the card binders. */
    public static Float cornerRadius;

    public final String tag;
    public final int kind;
    public final int index;
    public final int count;

    public Logger2(String tag) {
        this.tag = tag;
        this.kind = 0;
        this.index = 0;
        this.count = 0;
    }

    public Logger2(int kind) {
        this(kind, 0, 0);
    }

    public Logger2(int kind, int index, int count) {
        this.tag = "Logger2";
        this.kind = kind;
        this.index = index;
        this.count = count;
    }

    public static Logger2 forClass(Class<?> cls) {
        return new Logger2(tagOf(cls));
    }

    public static Logger2 getLogger(Class<?> cls) {
        return forClass(cls);
    }

    public static Logger2 of(Class<?> cls) {
        return forClass(cls);
    }

    public static Logger2 create(Class<?> cls) {
        return forClass(cls);
    }

    /** A logger named after the application's package. */
    public static Logger2 create(Context context) {
        return new Logger2(context.getPackageName());
    }

    /** Creates the class's logger up front; the logger itself is not kept. */
    public static void register(Class<?> cls) {
        forClass(cls);
    }

    private static String tagOf(Class<?> cls) {
        String name = cls.getSimpleName();
        return name.isEmpty() ? cls.getName() : name;
    }

    /** Fills "{}" placeholders in order; a pattern without them is a String.format pattern. */
    public static String format(String pattern, Object... args) {
        if (pattern == null) {
            return "null";
        }
        if (!pattern.contains("{}")) {
            if (args.length == 0) {
                return pattern;
            }
            try {
                return String.format(pattern, args);
            } catch (java.util.IllegalFormatException e) {
                return pattern + " " + java.util.Arrays.toString(args);
            }
        }
        StringBuilder out = new StringBuilder();
        int from = 0;
        int arg = 0;
        int at;
        while ((at = pattern.indexOf("{}", from)) >= 0) {
            out.append(pattern, from, at);
            out.append(arg < args.length ? String.valueOf(args[arg++]) : "{}");
            from = at + 2;
        }
        out.append(pattern, from, pattern.length());
        return out.toString();
    }

    // Static messages that belong to no particular class.

    public static void debug(String message) {
        Log.d("App", message);
    }

    public static void error(String message) {
        Log.e("App", message);
    }

    // Instance logging; messages take "{}" arguments, and a trailing Throwable argument is logged as the cause.

    public boolean isEnabled(Enum<?> level) {
        return true;
    }

    /** Logs at the named level (TRACE, VERBOSE, DEBUG, INFO, WARN/WARNING, ERROR). */
    public void log(Enum<?> level, Throwable error, String message) {
        write(priorityOf(level), message, error);
    }

    /** Writes the message at the level; the message may be a lazy message (see Logger), built only here. */
    public void log(Enum<?> level, Throwable error, Object message) {
        log(level, error, String.valueOf(Logger.resolve(message)));
    }

    public void logArgs(Enum<?> level, Throwable error, String pattern, Object... args) {
        write(priorityOf(level), format(pattern, args), error);
    }

    /** Same as logArgs. */
    public void log(Enum<?> level, Throwable error, String pattern, Object... args) {
        logArgs(level, error, pattern, args);
    }

    public void log(String message) {
        write(Log.DEBUG, message, null);
    }

    public void log(Throwable error) {
        write(Log.ERROR, String.valueOf(error.getMessage()), error);
    }

    public void debug(String pattern, Object... args) {
        writeArgs(Log.DEBUG, null, pattern, args);
    }

    public void info(String pattern, Object... args) {
        writeArgs(Log.INFO, null, pattern, args);
    }

    public void warn(String pattern, Object... args) {
        writeArgs(Log.WARN, null, pattern, args);
    }

    public void warn(Throwable error, String pattern, Object... args) {
        writeArgs(Log.WARN, error, pattern, args);
    }

    public void warn(Throwable error) {
        write(Log.WARN, String.valueOf(error.getMessage()), error);
    }

    public void warnFormat(String pattern, Object... args) {
        writeArgs(Log.WARN, null, pattern, args);
    }

    public void logWarning(String message) {
        write(Log.WARN, message, null);
    }

    public void logWarning(String message, Throwable error) {
        write(Log.WARN, message, error);
    }

    public void error(String pattern, Object... args) {
        writeArgs(Log.ERROR, null, pattern, args);
    }

    public void logException(String message, Throwable error) {
        error(message, error);
    }

    public void logException(Throwable error) {
        error(error);
    }

    public void error(String message, Throwable error) {
        write(Log.ERROR, message, error);
    }

    public void error(Throwable error, String pattern, Object... args) {
        writeArgs(Log.ERROR, error, pattern, args);
    }

    public void error(Throwable error) {
        write(Log.ERROR, String.valueOf(error.getMessage()), error);
    }

    public void notice(String message) {
        write(Log.INFO, message, null);
    }

    public void logError(String message) {
        write(Log.ERROR, message, null);
    }

    public void logMessage(String message) {
        write(Log.ERROR, message, null);
    }

    public void logError(Throwable error) {
        write(Log.ERROR, String.valueOf(error.getMessage()), error);
    }

    public void logError(String message, Throwable error) {
        write(Log.ERROR, message, error);
    }

    public void reportError(String message, Throwable error) {
        write(Log.ERROR, message, error);
    }

    public void reportError(String message) {
        reportError(message, null);
    }

    /** The same as reportError. */
    public void reportMessage(String message, Throwable error) {
        reportError(message, error);
    }

    /** The same as logArgs. */
    public void logAt(Enum<?> level, Throwable error, String pattern, Object... args) {
        logArgs(level, error, pattern, args);
    }

    /** Logs the event's message at DEBUG. */
    public void logEvent(Supplier<String> event) {
        write(Log.DEBUG, event.get(), null);
    }

    /** Logs the event's message at the named level. */
    public void logEventAt(Enum<?> level, Throwable error, Supplier<String> event) {
        write(priorityOf(level), event.get(), error);
    }

    /** Reports an unexpected state; it is logged as an error. */
    public void report(Throwable error) {
        write(Log.ERROR, String.valueOf(error.getMessage()), error);
    }

    private void writeArgs(int priority, Throwable error, String pattern, Object... args) {
        if (error == null && args.length > 0 && args[args.length - 1] instanceof Throwable) {
            error = (Throwable) args[args.length - 1];
        }
        write(priority, format(pattern, args), error);
    }

    private void write(int priority, String message, Throwable error) {
        String text = error == null ? message : message + "\n" + Log.getStackTraceString(error);
        Log.println(priority, tag, String.valueOf(text));
    }

    private static int priorityOf(Enum<?> level) {
        if (level == null) {
            return Log.DEBUG;
        }
        switch (level.name()) {
            case "TRACE":
            case "VERBOSE":
                return Log.VERBOSE;
            case "INFO":
                return Log.INFO;
            case "WARN":
            case "WARNING":
                return Log.WARN;
            case "ERROR":
                return Log.ERROR;
            default:
                return Log.DEBUG;
        }
    }

    // View helpers.

    /** A plain rounded card shape. */
    public static Drawable cardBackground(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(0xFFFFFFFF);
        if (cornerRadius == null) {
            cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f,
                    context.getResources().getDisplayMetrics());
        }
        shape.setCornerRadius(cornerRadius);
        return shape;
    }

    /** Sets the text size from a dimension resource. */
    public static void applySize(TextView view, int dimenRes) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, view.getResources().getDimension(dimenRes));
    }

    public static void setListener(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }
}

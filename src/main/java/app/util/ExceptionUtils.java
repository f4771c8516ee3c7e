package app.util;

import java.util.Arrays;
import java.util.Locale;

/**
 * Helpers for building messages and text: appending several parts to a builder, formatting, and
 * turning a failure value into an exception to throw.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** The exception to throw for a failure value: the value itself when it is unchecked. */
    public static RuntimeException wrap(Object failure) {
        if (failure instanceof RuntimeException) {
            return (RuntimeException) failure;
        }
        if (failure instanceof Throwable) {
            return new RuntimeException((Throwable) failure);
        }
        return new IllegalStateException(String.valueOf(failure));
    }

    public static void appendAll(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }

    /** Appends the value and the suffix and returns the whole text. */
    public static String appendAndBuild(Object value, String suffix, StringBuilder builder) {
        return builder.append(value).append(suffix).toString();
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    /** Formats the first count arguments; name only labels the call. */
    public static String formatString(Object[] args, int count, String format, String name) {
        return String.format(Locale.US, format, Arrays.copyOf(args, count));
    }
}

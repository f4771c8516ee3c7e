package util;

/**
 * Precondition checks that fail with the given message.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Same as checkState; a null message gives an exception without one. */
    public static void verify(String message, boolean condition) {
        checkState(message, condition);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

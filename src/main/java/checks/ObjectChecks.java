/*
 * Returns the value unchanged when it is non-null, and otherwise throws NullPointerException with
 * no message or with the one given.
 */
package checks;

/**
 * Null checks that fail at once with a NullPointerException.
 */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}

/*
 * Each method returns its argument unchanged when it is not null and otherwise throws
 * NullPointerException; ensureNotNull and notNull both delegate to checkNotNull.
 */
package app.util2;

/** Null checks that fail early with a NullPointerException. */
public final class Guard {

    private Guard() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Value must not be null");
        }
        return value;
    }

    public static <T> T ensureNotNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }
}

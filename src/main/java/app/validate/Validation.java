package app.validate;

/** Argument checks. */
public final class Validation {
    private Validation() {
    }

    /** Fails with NullPointerException when the value is null; otherwise gives it back. */
    public static <T> T check(T value) {
        if (value == null) {
            throw new NullPointerException("Required value is null");
        }
        return value;
    }
}

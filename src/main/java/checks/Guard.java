package checks;
import app.checks.Checks;

/** Checks a presenter makes on what it was given. */
public final class Guard {
    private Guard() {
    }

    /** Throws NullPointerException when the value is missing. */
    public static <T> T ensureNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}

package v70;

/**
 * State checks.
 */
public final class h0_2 {
    private h0_2() {
    }

    /** Throws IllegalStateException with the message unless the condition holds. */
    public static void m(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}

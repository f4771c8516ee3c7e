package diagnostics;

/** Reports a broken internal invariant by throwing IllegalStateException with the message. */
public final class InternalErrors {
    private InternalErrors() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}

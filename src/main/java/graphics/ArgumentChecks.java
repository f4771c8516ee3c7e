package graphics;

/** Argument checks of the drawing code. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    /** Rejects an argument with the given message. */
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}

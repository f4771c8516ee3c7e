package bi;

/**
 * An error the stream rules forbid or that no observer could take: a second subscription to a
 * one-time consumer, or an error raised after the observer was gone.
 */
public final class b_2 extends IllegalStateException {
    public b_2(String message) {
        super(message);
    }

    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}

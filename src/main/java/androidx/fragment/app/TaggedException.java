package androidx.fragment.app;

/**
 * A failure reported by the connection code; kind tells which step failed (17 is serializing a
 * message).
 */
public final class TaggedException extends RuntimeException {
    public final int kind;

    public TaggedException(String message) {
        super(message);
        this.kind = 0;
    }

    public TaggedException(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }
}

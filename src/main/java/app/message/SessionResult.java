package app.message;

/** The outcome of a secure (3-D Secure) session's challenge, as the session manager completes the session with it. */
public final class SessionResult {
    public final Object value;

    public SessionResult(Object value) {
        this.value = value;
    }
}

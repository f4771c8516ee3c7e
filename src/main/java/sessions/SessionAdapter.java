package sessions;

/**
 * Puts a session-side source (the app's handler registry, or the session API) in front of the
 * bridge or loader built on it; they reach the source through it.
 */
public final class SessionAdapter {
    public final Object source;

    public SessionAdapter(Object source) {
        this.source = source;
    }
}

package app.metadata;

/**
 * Where a session's key data goes: the key store and the session it belongs to.
 */
public final class SessionMetadata {
    public final Object store;
    public final Object sessionId;

    public SessionMetadata(Object store, Object sessionId) {
        this.store = store;
        this.sessionId = sessionId;
    }
}

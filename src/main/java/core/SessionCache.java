package core;

import app.data2.SessionStore;

/** The cache of the signed-in session: it holds the store the push registry fills for the session. */
public final class SessionCache {
    public final SessionStore store;

    public SessionCache(SessionStore store) {
        this.store = store;
    }

    /** The session's data, as the store holds it. */
    public Object getSession() {
        return store;
    }
}

package session;

import reactive.ActivityObservable;
import subjects.ValueSubject;

/** The current user session (null before sign-in) and the stream of its changes. */
public final class SessionState {
    public volatile Object session;
    private final ValueSubject changes = ValueSubject.create();

    public void setSession(Object session) {
        this.session = session;
        if (session != null) {
            changes.onNext(session);
        }
    }

    /** The current session first, if there is one, then every later one. */
    public ActivityObservable updates() {
        // The subject keeps the last session after sign-out; only the one still current goes on.
        return changes.filter(value -> value == session);
    }
}

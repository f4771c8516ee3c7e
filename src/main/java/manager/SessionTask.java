package manager;

import app.session2.SessionManager;

/**
 * A step of the session manager's start, run as an action. Kind 0 fetches the current session: it
 * reads the identity's current credentials and logs whether a session token is held.
 */
public final class SessionTask implements Runnable {
    public final SessionManager manager;
    public final int kind;

    public SessionTask(SessionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        String token = manager.identity.getCurrent().getToken();
        manager.logger.debug("Current session: {}", token != null ? "token held" : "no token");
    }
}

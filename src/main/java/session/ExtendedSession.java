package session;

import app.ui6.ListenerRegistry;

/**
 * A presenter holder for a part of a screen; it behaves as BaseSessionHost.
 */
public abstract class ExtendedSession extends BaseSessionHost {
    public ExtendedSession(ListenerRegistry registry) {
        super(registry);
    }
}

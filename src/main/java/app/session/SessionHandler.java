package app.session;

import app.transition.VisibilityCallback;
import app.transport.ConnectionListenerAdapter;
import network.settings.Ride;
import reactive.Clock;
import x50.Disposable;

/**
 * Follows one ride session: told by the processor whether the connection is up and whether any screen is
 * visible, so the session knows when it can talk to the server. Its owner disposes disposable on close.
 * Screens that only hold a session's parts keep them in target and source.
 */
public final class SessionHandler extends ConnectionListenerAdapter implements VisibilityCallback {
    public final Ride ride;
    public final Clock clock;
    public Disposable disposable;
    public Object target;
    public Object source;

    private boolean connected;
    private boolean visible;

    public SessionHandler(Ride ride, Clock clock) {
        this.ride = ride;
        this.clock = clock;
    }

    @Override
    public void onStart() {
        connected = true;
    }

    @Override
    public void onStop() {
        connected = false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        visible = enabled;
    }

    /** True while connected and a screen is showing. */
    public boolean isActive() {
        return connected && visible;
    }
}

package app.tracking;

import app.transition.VisibilityCallback;

/**
 * Tracks the trip shown by a trip screen: its listener is registered with the screen's services
 * (the processor tells it whether the server is connected) while the screen lives, and release
 * drops it when the screen goes.
 */
public final class TripTracker {
    public final Object components;
    public Object screen;
    public boolean connected;
    private final VisibilityCallback listener = enabled -> connected = enabled;

    public TripTracker(Object components, Object screen) {
        this.components = components;
        this.screen = screen;
    }

    public VisibilityCallback listener() {
        return listener;
    }

    public void release() {
        screen = null;
    }
}

package app.tracking;

/**
 * Tracks the trip shown by a trip screen: its listener is registered with the screen's services
 * while the screen lives, and release drops it when the screen goes.
 */
public final class TripTracker {
    public final Object components;
    public Object screen;
    private final Object listener = new Object();

    public TripTracker(Object components, Object screen) {
        this.components = components;
        this.screen = screen;
    }

    public Object listener() {
        return listener;
    }

    public void release() {
        screen = null;
    }
}

package app.dns2;

/**
 * A map camera update as the route's map presenter sees it: whether the driver is online, whether
 * this changed the state, and whether a route is active.
 */
public final class CameraEvent {
    public final boolean online;
    public final boolean changed;
    public final boolean routeActive;

    public CameraEvent(boolean online, boolean changed, boolean routeActive) {
        this.online = online;
        this.changed = changed;
        this.routeActive = routeActive;
    }
}

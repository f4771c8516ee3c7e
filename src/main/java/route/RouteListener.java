package route;

import app.store.WaypointValue;

/** Told when a route point changes; item is the new value at the index, or null when it was cleared. */
public interface RouteListener {

    void setDriver(int index, WaypointValue item);
}

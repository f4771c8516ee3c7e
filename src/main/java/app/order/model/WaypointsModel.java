package app.order.model;

/**
 * What the order screen shows of the route: pickup, destination (null with one point), the middle
 * stop (only for exactly three points), the number of points and whether one more may be added.
 */
public final class WaypointsModel {
    public final Object pickup;
    public final Object destination;
    public final Object middle;
    public final int size;
    public final boolean canAddWaypoint;

    public WaypointsModel(Object pickup, Object destination, Object middle, int size, boolean canAddWaypoint) {
        this.pickup = pickup;
        this.destination = destination;
        this.middle = middle;
        this.size = size;
        this.canAddWaypoint = canAddWaypoint;
    }
}

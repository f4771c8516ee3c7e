package app.ui.model;

import app.message.Waypoint;

/**
 * The route as the order screen shows it: pickup, number of points, last stop, whether a stop can be added,
 * and the destination.
 */
public final class RouteSlot {
    public final Waypoint pickup;
    public final int pointCount;
    public final boolean canAddStop;
    public final Waypoint lastStop;
    public final Waypoint destination;

    public RouteSlot(Waypoint pickup, int pointCount, boolean canAddStop, Waypoint lastStop, Waypoint destination) {
        this.pickup = pickup;
        this.pointCount = pointCount;
        this.canAddStop = canAddStop;
        this.lastStop = lastStop;
        this.destination = destination;
    }
}

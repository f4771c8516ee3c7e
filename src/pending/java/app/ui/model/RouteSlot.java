package app.ui.model;

import app.message.Waypoint;

/** The route as the order screen shows it: pickup, number of points, last stop and whether a stop can be added. */
public final class RouteSlot {
    public final Waypoint pickup;
    public final int pointCount;
    public final boolean canAddStop;
    public final Waypoint lastStop;

    public RouteSlot(Waypoint pickup, int pointCount, boolean canAddStop, Waypoint lastStop) {
        this.pickup = pickup;
        this.pointCount = pointCount;
        this.canAddStop = canAddStop;
        this.lastStop = lastStop;
    }
}

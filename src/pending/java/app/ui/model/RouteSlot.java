package app.ui.model;

import app.route.RoutePoint;

/** The route as the order screen shows it: pickup, number of points, last stop and whether a stop can be added. */
public final class RouteSlot {
    public final RoutePoint pickup;
    public final int pointCount;
    public final boolean canAddStop;
    public final RoutePoint lastStop;

    public RouteSlot(RoutePoint pickup, int pointCount, boolean canAddStop, RoutePoint lastStop) {
        this.pickup = pickup;
        this.pointCount = pointCount;
        this.canAddStop = canAddStop;
        this.lastStop = lastStop;
    }
}

package geo;

import app.message.Point2;

/** One point of a route being built: what it stands for and, for a location point, where it is. */
public final class RoutePoint {
    public final RoutePointType type;
    public Point2 location;

    public RoutePoint(RoutePointType type) {
        this.type = type;
    }
}

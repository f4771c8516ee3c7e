package estimation;

import java.util.Collections;
import java.util.List;

import app.message.Route;

/** The estimated route of a trip, as its segments; EMPTY stands for "no route". */
public final class RouteEstimate {
    public static final RouteEstimate EMPTY = new RouteEstimate(null);

    public final Route route;
    public final List<?> segments;

    public RouteEstimate(Route route) {
        this.route = route;
        this.segments = route != null && route.routeLegs != null ? route.routeLegs : Collections.emptyList();
    }
}

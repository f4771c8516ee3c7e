package app.route;

import java.util.List;

import app.api.OrderDetails;
import app.message.Waypoint;

/** Picks the waypoint an order's details screen shows as where the trip goes. */
public final class WaypointResolver {
    private WaypointResolver() {
    }

    /** The last of the order's waypoints (its destination); null when there is none. */
    public static Waypoint resolve(OrderDetails details, Object coupon) {
        if (details == null) {
            return null;
        }
        List<?> waypoints = details.waypoints;
        if (waypoints == null || waypoints.isEmpty()) {
            return null;
        }
        return (Waypoint) waypoints.get(waypoints.size() - 1);
    }
}

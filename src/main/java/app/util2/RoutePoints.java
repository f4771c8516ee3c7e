package app.util2;

import java.util.Collection;
import java.util.LinkedList;

import app.order3.CreateOrderStream;

/** The points of the route of an order being created. */
public final class RoutePoints {
    private RoutePoints() {
    }

    /** The pickup point (when known), then the stops in order (when known), as the states last hold them. */
    public static LinkedList<Object> collect(CreateOrderStream order) {
        LinkedList<Object> points = new LinkedList<>();
        Object pickup = order.pickupPoint != null ? order.pickupPoint.lastValue : null;
        if (pickup != null) {
            points.add(pickup);
        }
        Object stops = order.stopList != null ? order.stopList.lastValue : null;
        if (stops instanceof Collection) {
            points.addAll((Collection<?>) stops);
        }
        return points;
    }
}

package routes;

import java.util.ArrayList;

/**
 * A route between a pickup and a drop-off, with the points of its line (empty until known); its ends are the
 * RouteEndpoints the card-route index (RequestMapper 0) reads.
 */
public final class Route extends app.route.RouteEndpoints {
    public final Object pickup;
    public final Object dropoff;
    public final ArrayList<Object> points = new ArrayList<>();

    public Route(Object pickup, Object dropoff) {
        super(pickup, dropoff);
        this.pickup = pickup;
        this.dropoff = dropoff;
    }

    public Object pointAt(int index) {
        return points.get(index);
    }
}

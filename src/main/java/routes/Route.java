package routes;

import java.util.ArrayList;

/**
 * A route between a pickup and a drop-off, with the points of its line (empty until known).
 */
public final class Route {
    public final Object pickup;
    public final Object dropoff;
    public final ArrayList<Object> points = new ArrayList<>();

    public Route(Object pickup, Object dropoff) {
        this.pickup = pickup;
        this.dropoff = dropoff;
    }

    public Object pointAt(int index) {
        return points.get(index);
    }
}

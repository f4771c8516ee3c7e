package app.waypoints;

import java.util.ArrayList;
import java.util.List;

import app.message.Waypoint;

/** The stops of an order in route order: the pickup first, the destination last. */
public class Waypoints {
    public final ArrayList<Waypoint> items = new ArrayList<>();

    public Waypoints() {
    }

    public Waypoints(List<Waypoint> waypoints) {
        items.addAll(waypoints);
    }

    public Waypoint get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}

package app.map.markers;

/**
 * A marker of a trip waypoint. type names its style (PICKUP_WAYPOINT, DROPOFF_WAYPOINT,
 * STOP_WAYPOINT, STOP_WAYPOINT_SINGLE), point is where it stands, kind is passed by the map
 * screens (0 for the trip's waypoints).
 */
public final class WaypointMarker extends MapMarker {
    public final String type;
    public final Object point;
    public final int kind;

    public WaypointMarker(String type, Object point, int kind) {
        this.type = type;
        this.point = point;
        this.kind = kind;
    }
}

package app.ui.model;

/**
 * The kinds of waypoint kind a screen's presenter and view exchange.
 */
public enum WaypointKind {
    PICKUP,
    DROPOFF
}

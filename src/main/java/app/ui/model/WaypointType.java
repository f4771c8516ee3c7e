package app.ui.model;

/** The kind of point a waypoint page shows, sent with ViewCommand.SET_WAYPOINT_TYPE. */
public enum WaypointType {
    PLACE
}

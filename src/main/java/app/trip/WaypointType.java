package app.trip;

/** The icon kind of a stop row of a trip: an intermediate stop or the final dropoff. */
public enum WaypointType {
    STOP,
    DROPOFF
}

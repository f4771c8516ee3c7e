package app.location;

/**
 * Which waypoint field an address edit belongs to.
 */
public enum LocationField {
    PICKUP,
    DESTINATION
}

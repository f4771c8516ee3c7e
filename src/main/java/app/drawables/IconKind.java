package app.drawables;

/**
 * Which waypoint a map pin icon marks.
 */
public enum IconKind {
    PICKUP,
    DESTINATION
}

package app.key;

/**
 * The look of a map marker (its icon and anchor), handed to the marker's renderer. Styles are
 * values: a marker is redrawn only when the new style is not equal to the old one.
 */
public interface RouteStyle {
}

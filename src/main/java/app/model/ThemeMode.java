package app.model;

/**
 * Whether a view is drawn for a light or a dark background. A route's stop icon is drawn light for a
 * stop on the way and dark for the drop-off (the stops list's rows, TripStatusIconViewHolder).
 */
public enum ThemeMode {
    LIGHT,
    DARK
}

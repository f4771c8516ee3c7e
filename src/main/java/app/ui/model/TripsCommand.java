package app.ui.model;

/**
 * The kinds of trips command a screen's presenter and view exchange.
 */
public enum TripsCommand {
    SHOW_PROGRESS,
    SHOW_TRIPS,
    CALL
}

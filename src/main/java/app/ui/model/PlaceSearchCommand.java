package app.ui.model;

/**
 * The kinds of place search command a screen's presenter and view exchange.
 */
public enum PlaceSearchCommand {
    SHOW_PROGRESS,
    SHOW_HINTS,
    SHOW_ERROR
}

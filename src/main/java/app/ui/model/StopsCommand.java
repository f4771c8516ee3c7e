package app.ui.model;

/**
 * The kinds of stops command a screen's presenter and view exchange.
 */
public enum StopsCommand {
    SHOW_STOPS,
    ALLOW_ADD,
    NOTIFY_CANT_DELETE_POINT,
    SHOW_STOPS_SWIPE_DEMO
}

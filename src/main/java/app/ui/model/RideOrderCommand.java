package app.ui.model;

/**
 * The kinds of ride order command a screen's presenter and view exchange.
 */
public enum RideOrderCommand {
    SHOW_PROGRESS
}

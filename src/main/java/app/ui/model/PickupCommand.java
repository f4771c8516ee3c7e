package app.ui.model;

/**
 * The kinds of pickup command a screen's presenter and view exchange.
 */
public enum PickupCommand {
    SHOW_PROGRESS
}

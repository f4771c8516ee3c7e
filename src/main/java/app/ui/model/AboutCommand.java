package app.ui.model;

/**
 * The kinds of about command a screen's presenter and view exchange.
 */
public enum AboutCommand {
    SET_APP_NAME,
    SET_APP_LINK
}

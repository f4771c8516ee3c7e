package app.ui.model;

/**
 * The kinds of browser command a screen's presenter and view exchange.
 */
public enum BrowserCommand {
    OPEN_URL
}

package app.ui.model;

/**
 * The kinds of request type a screen's presenter and view exchange.
 */
public enum RequestType {
    REQUEST_CURRENCY
}

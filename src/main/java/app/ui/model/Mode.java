package app.ui.model;

/**
 * The kinds of mode a screen's presenter and view exchange.
 */
public enum Mode {
    NONE,
    DELETE,
    SKIP
}

package app.ui.model;

/**
 * The kinds of filter command a screen's presenter and view exchange.
 */
public enum FilterCommand {
    SHOW_OPTIONS
}

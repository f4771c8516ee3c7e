package app.ui.model;

/**
 * The kinds of progress type a screen's presenter and view exchange.
 */
public enum ProgressType {
    SHOW_PROGRESS
}

package app.ui.model;

/**
 * The kinds of point state a screen's presenter and view exchange.
 */
public enum PointState {
    IDLE,
    WORKING
}

package app.ui.model;

/**
 * The kinds of point command a screen's presenter and view exchange.
 */
public enum PointCommand {
    REQUEST_LOCATION_SERVICES,
    SET_POINT_STATE
}

package app.ui.model;

/**
 * The kinds of view command a screen's presenter and view exchange.
 */
public enum ViewCommand {
    ENABLE_CONFIRM,
    SET_WAYPOINT_TYPE,
    SHOW_WAYPOINT,
    SHOW_DESCRIPTION,
    SET_POINT_STATE,
    SHOW_SERVICE_AVAILABILITY,
    REQUEST_LOCATION_SERVICES
}

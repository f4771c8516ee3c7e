package app.ui.model;

/**
 * The map picker's commands to its view (ScreenFeature kind 0 dispatches on the ordinal): the
 * waypoint's kind (the confirm button's text), the waypoint (the address lines), its description
 * (the footer), the service availability there (the info card), the pin's state, whether confirm is
 * enabled, and a failure; the location-services request has no view of its own.
 */
public enum MapEventType {
    SET_WAYPOINT_TYPE,
    SHOW_WAYPOINT,
    SHOW_DESCRIPTION,
    SHOW_SERVICE_AVAILABILITY,
    SET_POINT_STATE,
    ENABLE_CONFIRM,
    SHOW_ERROR,
    REQUEST_LOCATION_SERVICES
}

package app.view;

/**
 * Commands the main screen's presenter publishes to its view, each with its data. The main screen's
 * view (PlacesScreenPresenter) switches on the ordinal, so the first eighteen keep their order; the
 * address picker's commands follow.
 */
public enum ScreenCommand {
    SHOW_ADD_CARD_MESSAGE,
    SHOW_PRIORITY_MESSAGES,
    SHOW_LOCATION_POLICY_NOTIFICATION,
    SHOW_WALLET_TOP_UP,
    SHOW_WALLET_BALANCE,
    SHOW_WALLET_DEBT,
    SETUP_RIDE_AND_DELIVERY_BUTTONS,
    SHOW_NOTIFICATION_BADGE,
    SHOW_DEMO_VIEW,
    SHOW_ADD_PLACE_SUCCESS,
    SHOW_PLACES_INFO,
    NOTIFY_PROFILE_RESTRICTED,
    SHOW_ORDER_BLOCKED,
    SHOW_PROGRESS,
    REQUEST_LOCATION_SERVICES,
    SHOW_FIRST_VERTICAL_NEW_LABEL,
    SHOW_SECOND_VERTICAL_NEW_LABEL,
    SHOW_RIDE_BUTTON,
    SET_POINT_STATE,
    SHOW_SERVICE_AVAILABILITY,
    ENABLE_CONFIRM,
    SET_WAYPOINT_TYPE,
    SHOW_WAYPOINT,
    SHOW_DESCRIPTION
}

package app.event;

/**
 * What happened on the main screen's view (PlacesScreenPresenter binds its views to these). Its
 * presenter (MainScreenPresenter) switches on the ordinal, so the order is fixed: IGNORED and any
 * constant added after FIRST_VERTICAL_BUTTON_CLICKED are not handled.
 */
public enum ScreenEvent {
    /** Leave the main screen. */
    EXIT,
    /** The wallet button. */
    OPEN_WALLET,
    /** A priority message opened; the payload is the notification. */
    SHOW_MESSAGE_DETAILS,
    /** The info card's top-up button while the wallet is in debt. */
    TOP_UP_WALLET,
    IGNORED,
    /** Choose the region (service area). */
    SELECT_REGION,
    /** "Where to?": start editing the route, or a pre-order when that mode is on. */
    CREATE_ORDER,
    /** A place of the places list; the payload is the place's click. */
    SELECT_PLACE_OPTION,
    /** The answer to the location services request; the payload is the result. */
    PROCESS_LOCATION_SERVICES_RESULT,
    /** The user accepted the location policy. */
    ACCEPT_LOCATION_POLICY,
    /** The second vertical (delivery) button. */
    SECOND_VERTICAL_BUTTON_CLICKED,
    /** The first vertical (delivery) button. */
    FIRST_VERTICAL_BUTTON_CLICKED
}

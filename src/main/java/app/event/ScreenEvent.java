package app.event;

/**
 * The kinds of screen event a screen's presenter and view exchange.
 */
public enum ScreenEvent {
    EXIT,
    OPEN_WALLET,
    SHOW_MESSAGE_DETAILS,
    TOP_UP_WALLET,
    SECOND_VERTICAL_BUTTON_CLICKED,
    FIRST_VERTICAL_BUTTON_CLICKED,
    CREATE_ORDER,
    SELECT_PLACE_OPTION
}

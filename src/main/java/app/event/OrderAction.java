/*
 * Twelve order-screen actions, ranging from exit and wallet handling through cards, order
 * creation, location handling and button clicks.
 */
package app.event;

public enum OrderAction {
    EXIT,
    OPEN_WALLET,
    SHOW_MESSAGE_DETAILS,
    TOP_UP_WALLET,
    CHOOSE_TIME,
    ADD_CARD,
    CREATE_ORDER,
    SELECT_PLACE_OPTION,
    PROCESS_LOCATION_SERVICES_RESULT,
    LOCATION_POLICY_ACCEPTED,
    SECOND_VERTICAL_BUTTON_CLICKED,
    FIRST_VERTICAL_BUTTON_CLICKED,
}

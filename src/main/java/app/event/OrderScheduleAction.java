/*
 * Eleven scheduled-order actions covering pickup details, time choice, cancelling, stops and price
 * updates.
 */
package app.event;

public enum OrderScheduleAction {
    EXIT,
    SHOW_PICKUP_DETAILS,
    ORDER,
    CANCEL,
    CANCEL_CONFIRMED,
    EXIT_BACK,
    PICKUP_TIME,
    PICK_NEW_OR_OLD_TIME,
    PROCESS_LOCATION_SERVICES_RESULT,
    SET_STOP_POINT,
    UPDATE_PRICE,
}

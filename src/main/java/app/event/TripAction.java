/*
 * Thirteen trip actions covering calls, tips, cancelling, SOS and recreating orders; EXIT is tenth
 * at ordinal nine, not first.
 */
package app.event;

public enum TripAction {
    MAKE_CALL,
    SEND_MESSAGE,
    CHANGE_TIPS,
    SET_TIPS,
    ADD_CARD,
    DO_TRIP_OPERATION,
    CANCEL_TRIP,
    CANCEL_CONFIRMED,
    SOS,
    EXIT,
    RECREATE_ORDER,
    HANDLE_ORDER_CANCELLATION,
    ENABLE_PUSH_NOTIFICATIONS,
}

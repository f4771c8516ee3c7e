package app.events;

/**
 * Actions of the trip complete screen, handled by ordinal: order again from the pickup point, open
 * the trip details, set the rating, a fourth action the screen ignores, edit the note, or submit
 * the rating; keep the order.
 */
public enum TripCompleteAction {
    NEW_ORDER,
    TRIP_DETAILS,
    RATING_CHANGED,
    IGNORED,
    NOTE_CHANGED,
    SUBMIT
}

/*
 * Five trip commands; reordering them changes ordinal() and the order of values().
 */
package app.ui.model;

public enum TripCommand {
    USE_COUPON,
    CHANGE_COUPON,
    SHOW_TRIP_DETAILS,
    SHARE_ORDER,
    CANCEL_TRIP
}

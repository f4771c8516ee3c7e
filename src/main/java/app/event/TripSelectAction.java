/*
 * Four trip-list actions: exit, select a trip, show more, call the driver.
 */
package app.event;

public enum TripSelectAction {
    EXIT,
    SELECT_TRIP,
    SHOW_MORE,
    CALL_TO_DRIVER,
}

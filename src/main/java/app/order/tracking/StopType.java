/*
 * Names a stop's place in a route: first, in between, or last.
 */
package app.order.tracking;

public enum StopType {

    PICKUP, MIDDLE_DROPOFF, FINAL_DROPOFF
}

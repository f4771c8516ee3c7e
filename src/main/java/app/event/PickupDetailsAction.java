/*
 * Two constants, EXIT then SUBMIT_PICKUP_DETAILS, for the pickup details step.
 */
package app.event;

public enum PickupDetailsAction {
    EXIT,
    SUBMIT_PICKUP_DETAILS,
}

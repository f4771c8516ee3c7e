/*
 * Carries why PickupFlow.pickupState failed, as codes 1 through 6.
 */
package app.pickup;

public final class PickupTimestampException extends Exception {

    public final int code;

    public PickupTimestampException(int i) {
        this.code = i;
    }
}

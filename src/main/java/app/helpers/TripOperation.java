package app.helpers;

/**
 * One entry of a trip's operations menu: the command it runs and its argument (the applied coupon
 * for CHANGE_COUPON, else null).
 */
public final class TripOperation {
    public final Object command;
    public final Object argument;

    public TripOperation(Object command, Object argument) {
        this.command = command;
        this.argument = argument;
    }
}

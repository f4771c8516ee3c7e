package api;

/**
 * Why an order was cancelled.
 */
public enum CancelReason {
    CANCELLED_WHILE_CREATING
}

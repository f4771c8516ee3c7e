package app.api;

/**
 * A category the transaction list can be filtered by; the filter screen lists them in this order.
 */
public enum FilterCategory {
    ORDERS(1),
    TOP_UPS(2),
    REFUNDS(3),
    FINES(4),
    OTHER(5);

    /** The wire code. */
    public final int code;

    FilterCategory(int code) {
        this.code = code;
    }
}

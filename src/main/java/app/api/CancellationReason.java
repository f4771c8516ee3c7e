package app.api;

/**
 * Why an order was cancelled (OrderEvent field 6).
 */
public enum CancellationReason {
    BY_PASSENGER(1),
    BY_DRIVER(2),
    BY_DISPATCHER(3),
    NO_DRIVER_FOUND(4),
    TIMEOUT(5);

    /** The wire code. */
    public final int value;

    CancellationReason(int code) {
        this.value = code;
    }

    /** The constant with this wire code, or null for an unknown code. */
    public static CancellationReason fromValue(int code) {
        for (CancellationReason item : values()) {
            if (item.value == code) {
                return item;
            }
        }
        return null;
    }
}

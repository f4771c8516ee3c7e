package app.api;

/**
 * A driver's state in a company, as UpdateDriverMessage field 4 carries it.
 */
public enum DriverStatus {
    ACTIVE(1),
    INACTIVE(2),
    BLOCKED(3);

    /** The wire code. */
    public final int value;

    DriverStatus(int code) {
        this.value = code;
    }

    /** The constant with this wire code, or null for an unknown code. */
    public static DriverStatus fromValue(int code) {
        for (DriverStatus item : values()) {
            if (item.value == code) {
                return item;
            }
        }
        return null;
    }
}

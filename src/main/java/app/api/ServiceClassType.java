package app.api;

/**
 * Class of service (economy, comfort...) that a ServiceClass stands for; analytics report the change.
 */
public enum ServiceClassType {
    ECONOMY(1),
    COMFORT(2),
    BUSINESS(3),
    MINIVAN(4),
    DELIVERY(5);

    /** The wire code. */
    public final int code;

    ServiceClassType(int code) {
        this.code = code;
    }

    /** The constant with this wire code, or null for an unknown code. */
    public static ServiceClassType fromCode(int code) {
        for (ServiceClassType item : values()) {
            if (item.code == code) {
                return item;
            }
        }
        return null;
    }
}

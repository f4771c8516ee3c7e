package app.api;

/**
 * A driver's answer to an offer (OfferDriverMessage field 4).
 */
public enum DriverAcceptance {
    ACCEPTED(1),
    REJECTED(2);

    /** The wire code. */
    public final int value;

    DriverAcceptance(int code) {
        this.value = code;
    }

    /** The constant with this wire code, or null for an unknown code. */
    public static DriverAcceptance fromValue(int code) {
        for (DriverAcceptance item : values()) {
            if (item.value == code) {
                return item;
            }
        }
        return null;
    }
}

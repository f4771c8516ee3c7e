package app.api;

/**
 * Kind of fee on a fare; value is the wire code.
 */
public enum FeeType {
    TRANSACTIONAL(1),
    BOOKING(2),
    CANCELLATION(3),
    ADDITIONAL_ON_TOP(4),
    ADDITIONAL_INCLUDING(5);

    public final int value;

    FeeType(int value) {
        this.value = value;
    }

    /** The type with the wire code, or null for a code it does not know. */
    public static FeeType fromCode(int code) {
        for (FeeType type : values()) {
            if (type.value == code) {
                return type;
            }
        }
        return null;
    }
}

package app.api;

/**
 * Stage of a ride that app feedback is about; wire codes start at 1. The feedback menu labels
 * go by ordinal, in this order.
 */
public enum BookingStage {
    PENDING(1),
    CONFIRMED(2),
    ARRIVED(3),
    STARTED(4),
    COMPLETED(5);

    public final int code;

    BookingStage(int code) {
        this.code = code;
    }

    /** Unknown codes, including 0, give null. */
    public static BookingStage fromCode(int code) {
        for (BookingStage stage : values()) {
            if (stage.code == code) {
                return stage;
            }
        }
        return null;
    }
}

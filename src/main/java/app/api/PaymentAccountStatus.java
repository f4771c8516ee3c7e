package app.api;

/**
 * State of a saved payment account. Wire codes 6 to 9 are not used.
 */
public enum PaymentAccountStatus {
    NOT_VALIDATED(1),
    ACCEPTED(2),
    REJECTED(3),
    DELETED(4),
    EXPIRED(5),
    ERROR(10),
    PROCESSING_3DS(11),
    VALIDATING_3DS(12),
    ACCEPTED_PENDING(13);

    public final int code;

    PaymentAccountStatus(int code) {
        this.code = code;
    }
}

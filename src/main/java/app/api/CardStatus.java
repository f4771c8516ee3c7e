package app.api;

/**
 * State of a saved bank card as the server reports it (CreditCardInfo field 3).
 */
public enum CardStatus {
    NOT_VALIDATED(1),
    ACCEPTED(2),
    REJECTED(3),
    DELETED(4),
    EXPIRED(5),
    ERROR(10),
    PROCESSING_3DS(11),
    VALIDATING_3DS(12),
    ACCEPTED_PENDING(13);

    /** The wire code. */
    public final int value;

    CardStatus(int code) {
        this.value = code;
    }
}

package tripstate;

/**
 * State of the trip payment shown on the payment screen.
 */
public enum PaymentStatus {
    PENDING,
    PROCESSING,
    COMPLETED
}

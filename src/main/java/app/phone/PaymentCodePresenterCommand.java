package app.phone;

/**
 * Commands the payment-code presenter sends its screen.
 */
public enum PaymentCodePresenterCommand {
    ENABLE_ACTION
}

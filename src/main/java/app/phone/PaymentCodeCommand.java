package app.phone;

/**
 * Commands of the payment-code screen.
 */
public enum PaymentCodeCommand {
    SET_CODE,
    SET_ACTION_TYPE,
    SET_API_PAYMENT_TYPE,
    ENABLE_ACTION,
    START_TIMER
}

package app.events;

/**
 * Events of the payment-with-code screen, handled by ordinal: close, copy the code, or check whether the payment went through.
 */
public enum PaymentCodeEventType {
    EXIT,
    COPY_CODE,
    CHECK_PAYMENT
}

package app.api;

/** One error of a card payment, by its code (a stale encryption key makes the app retry). */
public final class PaymentError {
    public ErrorCode errorCode;
}

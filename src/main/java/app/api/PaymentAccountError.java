package app.api;

/**
 * One error the server reports for a payment account operation: its category (card or
 * settings), its code, the message to show, and the reason an attempt was refused.
 */
public final class PaymentAccountError {
    public ErrorCategory category;
    public ErrorCode code;
    public String message;
    public AttemptError reason;
}

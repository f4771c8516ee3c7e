package app.api;

import app.message.Money;

/**
 * Outcome of a wallet top-up step as the wallet screens see it: its status, whether it succeeded
 * or completed, whether a fee must be accepted first (and the fee), the amount, and the token of
 * the payment that was set up.
 */
public class TopUpResult {
    public TopUpStatus status;
    public boolean success;
    public boolean completed;
    public boolean feeRequired;
    public Money fee;
    public Money amount;
    public String token;

    /** The outcome of a payment order: a paid one succeeded and is complete, any other failed. */
    public static TopUpResult of(PaymentOrder order) {
        TopUpResult result = new TopUpResult();
        result.success = result.completed = order.status == PaymentStatus.PAID;
        result.status = result.success ? TopUpStatus.SUCCEEDED : TopUpStatus.FAILED;
        result.amount = order.amount;
        result.token = String.valueOf(order.token);
        return result;
    }
}

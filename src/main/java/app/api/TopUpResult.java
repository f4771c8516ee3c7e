package app.api;

import app.message.Money;

/**
 * Outcome of a wallet top-up step as the wallet screens see it: its status, whether it succeeded
 * or completed, whether a fee must be accepted first (and the fee), the amount, and the token of
 * the payment that was set up.
 */
public final class TopUpResult {
    public TopUpStatus status;
    public boolean success;
    public boolean completed;
    public boolean feeRequired;
    public Money fee;
    public Money amount;
    public String token;
}

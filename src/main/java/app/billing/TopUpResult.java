package app.billing;

import java.util.List;

import app.api.PaymentStatus;

/**
 * The server's answer to a wallet top-up payment: the payment status, the transaction it made,
 * and the errors of a rejected payment.
 */
public class TopUpResult {
    public PaymentStatus status;
    public app.message.Address2 transactionId;
    public java.util.ArrayList errors;
}

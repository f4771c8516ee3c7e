package app.api;

/** Where a payment transaction stands: its type and its payment status. */
public final class PaymentTransactionState {
    public TransactionTypes type;
    public PaymentStatus status;
}

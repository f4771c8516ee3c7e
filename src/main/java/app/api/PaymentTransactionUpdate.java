package app.api;

/** A change of a payment transaction, carrying its new state. */
public final class PaymentTransactionUpdate {
    public PaymentTransactionState state;
}

package app.api;

/** A link to one payment entry of the account. */
public final class PaymentLink {
    public PaymentEntry entry;
}

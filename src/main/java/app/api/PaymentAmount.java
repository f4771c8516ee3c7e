package app.api;

/** An amount to pay through a payment gateway, in minor units of its currency. */
public final class PaymentAmount {
    public final long amount;

    public PaymentAmount(long amount) {
        this.amount = amount;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentAmount && ((PaymentAmount) other).amount == amount;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(amount);
    }

    @Override
    public String toString() {
        return "PaymentAmount(" + amount + ")";
    }
}

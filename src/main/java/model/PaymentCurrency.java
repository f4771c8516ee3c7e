package model;

/** A currency a payment method's wallets hold, by its ISO code; equal codes are the same currency. */
public final class PaymentCurrency {
    public final String code;

    public PaymentCurrency(String code) {
        this.code = code;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PaymentCurrency && java.util.Objects.equals(code, ((PaymentCurrency) other).code);
    }

    @Override
    public int hashCode() {
        return code != null ? code.hashCode() : 0;
    }

    @Override
    public String toString() {
        return code;
    }
}

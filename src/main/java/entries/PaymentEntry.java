package entries;

import java.util.Objects;

import app.api.AccountType;
import app.api.PaymentMethod2;

/**
 * A payment method offered on the select-payment screen. Entries are equal when their methods have the
 * same type and name. The default entry stands for paying by card.
 */
public final class PaymentEntry {
    public final PaymentMethod2 method;

    public PaymentEntry(PaymentMethod2 method) {
        this.method = method;
    }

    /** The default entry: a card payment. */
    public PaymentEntry() {
        this(new PaymentMethod2(AccountType.CREDIT_CARD));
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentEntry)) {
            return false;
        }
        PaymentMethod2 that = ((PaymentEntry) other).method;
        return Objects.equals(method.paymentMethodType, that.paymentMethodType) && Objects.equals(method.name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(method.paymentMethodType, method.name);
    }

    @Override
    public String toString() {
        return "PaymentEntry(" + method + ")";
    }
}

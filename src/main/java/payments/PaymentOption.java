package payments;

import app.api.AccountType;

/** One payment option offered at checkout; type says which kind of payment method it is. */
public class PaymentOption {
    public final AccountType type;

    public PaymentOption(AccountType type) {
        this.type = type;
    }
}

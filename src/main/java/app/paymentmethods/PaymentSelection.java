package app.paymentmethods;

import app.api.AccountType;
import app.api.CreditCard;
import java.util.Objects;

/** The way the user chose to pay: the account type and, for card payments, the card (may be null). */
public final class PaymentSelection {
    public final AccountType accountType;
    public final CreditCard card;

    public PaymentSelection(AccountType accountType, CreditCard card) {
        this.accountType = accountType;
        this.card = card;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PaymentSelection)) {
            return false;
        }
        PaymentSelection selection = (PaymentSelection) other;
        return accountType == selection.accountType && Objects.equals(card, selection.card);
    }

    @Override
    public int hashCode() {
        return Objects.hash(accountType, card);
    }
}

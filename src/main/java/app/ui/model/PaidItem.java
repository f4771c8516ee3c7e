package app.ui.model;

import app.api.AccountType;
import app.message.Money;

/** One payment of an order: how it was paid, how much, and the card's label (null when not by card). */
public final class PaidItem {
    public final AccountType type;
    public final Money amount;
    public final String label;

    public PaidItem(AccountType type, Money amount, String label) {
        this.type = type;
        this.amount = amount;
        this.label = label;
    }
}

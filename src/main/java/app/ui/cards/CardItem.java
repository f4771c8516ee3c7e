package app.ui.cards;

import java.util.Objects;

import app.format.MoneyFormatter;
import app.message.Address2;
import app.message.Money;
import util.compare.Item;

/**
 * One row of the payment option list: the option's merchant and label, one of its balances (null
 * when it has none), whether it is selected, and the text of its remove action. The wallet card
 * binder (CardBinder kind 0) reads it as its Aggregator: the label, the formatted balance, and a
 * top-up button when selected.
 */
public final class CardItem extends Aggregator implements Item {
    public final Address2 merchant;
    public final String label;
    public final Money balance;
    public final boolean selected;
    public final MoneyFormatter formatter;
    public final String removeText;

    public CardItem(Address2 merchant, String label, Money balance, boolean selected, MoneyFormatter formatter,
                    String removeText) {
        super(merchant, balance == null ? null : balance.currency, label, formatter.formatMoney(balance), true, selected);
        this.merchant = merchant;
        this.label = label;
        this.balance = balance;
        this.selected = selected;
        this.formatter = formatter;
        this.removeText = removeText;
    }

    // The wallet list's row kind.
    @Override
    public Object getViewType() {
        return app.wallet.WalletItemType.WALLET;
    }

    // The same row: same merchant and balance.
    @Override
    public boolean equalsTo(Item other) {
        if (!(other instanceof CardItem)) {
            return false;
        }
        CardItem item = (CardItem) other;
        return Objects.equals(merchant, item.merchant) && Objects.equals(balance, item.balance);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CardItem)) {
            return false;
        }
        CardItem item = (CardItem) o;
        return selected == item.selected && Objects.equals(merchant, item.merchant)
                && Objects.equals(label, item.label) && Objects.equals(balance, item.balance)
                && Objects.equals(removeText, item.removeText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(merchant, label, balance, selected, removeText);
    }
}

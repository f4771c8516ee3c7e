package app.ui.cards;

import util.compare.Item;

/** The "add card" row that ends a card list offering several cards. All such rows are alike. */
public final class AddCardItem implements Item {
    // The wallet list's row kind.
    @Override
    public Object getViewType() {
        return app.wallet.WalletItemType.NEW_WALLET;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AddCardItem;
    }

    @Override
    public int hashCode() {
        return AddCardItem.class.hashCode();
    }
}

package app.ui.cards;

import util.compare.Item;

/** The "add card" row that ends a card list offering several cards. All such rows are alike. */
public final class AddCardItem implements Item {
    @Override
    public boolean equals(Object other) {
        return other instanceof AddCardItem;
    }

    @Override
    public int hashCode() {
        return AddCardItem.class.hashCode();
    }
}

package app.merchants;

import app.message.Address2;

/** The merchant the passenger picked. */
public final class MerchantSelection {
    public final Address2 merchant;

    public MerchantSelection(Address2 merchant) {
        this.merchant = merchant;
    }
}

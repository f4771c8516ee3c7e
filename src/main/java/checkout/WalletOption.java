package checkout;

import model.Wallet;

/** One wallet offered for payment on the checkout screen. */
public final class WalletOption {
    public final Wallet wallet;

    public WalletOption(Wallet wallet) {
        this.wallet = wallet;
    }
}

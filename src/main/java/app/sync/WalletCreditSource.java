package app.sync;

import app.callbacks.WalletStore;
import reactive.ActivityObservable;

/** The rider's credit as the pickup screen follows it: the wallet's stored balance, now and on every change. */
public final class WalletCreditSource implements CreditSource {
    public final WalletStore wallet;

    public WalletCreditSource(WalletStore wallet) {
        this.wallet = wallet;
    }

    @Override
    public ActivityObservable changes() {
        return wallet.storage.state.balance;
    }
}

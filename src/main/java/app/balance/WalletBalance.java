package app.balance;

import app.callbacks.WalletStore;
import reactive.ActivityObservable;

/** The wallet screen's balance and limits: the ones the app's wallet store holds, now and on every change. */
public final class WalletBalance implements BalanceRepository, app.driver.DriverStatusSource {
    public final WalletStore wallet;

    public WalletBalance(WalletStore wallet) {
        this.wallet = wallet;
    }

    @Override
    public ActivityObservable observeBalance() {
        return wallet.storage.state.balance;
    }

    @Override
    public ActivityObservable observeLimits() {
        return wallet.storage.state.limits;
    }

    /** The menu's driver status: this version keeps no driver account for the passenger (empty). */
    @Override
    public w50.l observeStatus() {
        return w50.l.u(java.util.Optional.empty());
    }
}

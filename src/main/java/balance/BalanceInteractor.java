package balance;

import holders.ValueHolder;
import reactive.Observable;
import app.callbacks.WalletStore;

/**
 * The wallet balance of the signed-in account: the wallet settings, the account repository, the
 * wallet store, the billing client used to top it up, and the formatter of its texts.
 */
public final class BalanceInteractor {
    public final Object settingsHolder;
    public final Object accountRepository;
    public final Object walletHolder;
    public final Object billingClient;
    public final Object formatter;

    public BalanceInteractor(Object settingsHolder, Object accountRepository, Object walletHolder, Object billingClient,
            Object formatter) {
        this.settingsHolder = settingsHolder;
        this.accountRepository = accountRepository;
        this.walletHolder = walletHolder;
        this.billingClient = billingClient;
        this.formatter = formatter;
    }

    /** The stored balance now and on every change. */
    public Observable observeBalance() {
        WalletStore store = (WalletStore) ((ValueHolder) walletHolder).value;
        return Observable.wrap(store.storage.state.balance);
    }
}

package app.callbacks;

import app.dispatch8.ItemCache;
import reactive.ActivityObservable;
import subjects.ValueSubject;

/**
 * The payment store as the wallet screen follows it: state.updates gives the server's payment
 * updates (message 250, through the session the wallet cache's hub is bound to), and changes()
 * the cached wallets.
 */
public final class WalletPaymentStore {

    public static final class State {
        public final ValueSubject updates;

        State(ValueSubject updates) {
            this.updates = updates;
        }
    }

    public final State state;
    public final ItemCache wallets;

    public WalletPaymentStore(ItemCache wallets) {
        this.wallets = wallets;
        this.state = new State(wallets.source.bus.session.paymentUpdates);
    }

    /** The cached wallets: the current ones first, then all of them after each change. */
    public ActivityObservable changes() {
        return wallets.getValues();
    }
}

package walletdata;

import state.StateStore;

/** Where the wallet's state is read from: the app's state store. */
public final class WalletStateSource {
    public final StateStore store;

    public WalletStateSource(StateStore store) {
        this.store = store;
    }
}

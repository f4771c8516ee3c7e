package wallet;

/** Wraps the wallet client made by a WalletSetup. */
public final class WalletClientWrapper {
    public final Object client;

    public WalletClientWrapper(Object client) {
        this.client = client;
    }
}

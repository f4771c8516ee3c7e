package wallet;

/** The wallet's configuration: the API its calls go through. */
public class WalletConfig {
    public final Object api;

    public WalletConfig(Object api) {
        this.api = api;
    }
}

package wallet;

/** How the wallet client is made: the factory and the configuration it is given. */
public final class WalletSetup {
    /** Makes a wallet client from a configuration. */
    public interface ClientFactory {
        Object create(Object config);
    }

    public final ClientFactory clientFactory;
    public final Object clientConfig;

    public WalletSetup(ClientFactory clientFactory, Object clientConfig) {
        this.clientFactory = clientFactory;
        this.clientConfig = clientConfig;
    }
}

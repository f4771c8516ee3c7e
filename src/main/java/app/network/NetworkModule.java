package app.network;

/**
 * The network layer's source module: holds the token holder whose tokens start endpoint resolution.
 */
public class NetworkModule {
    public TokenHolder tokenHolder;

    public NetworkModule(TokenHolder tokenHolder) {
        this.tokenHolder = tokenHolder;
    }
}

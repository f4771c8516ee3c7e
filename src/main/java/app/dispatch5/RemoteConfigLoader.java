package app.dispatch5;

/** Fetches and applies the remote config through the client its holder keeps. */
public final class RemoteConfigLoader {
    public final Object clientHolder;

    public RemoteConfigLoader(Object clientHolder) {
        this.clientHolder = clientHolder;
    }
}

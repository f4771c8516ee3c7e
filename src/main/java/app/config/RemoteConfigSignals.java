package app.config;

/**
 * Sets the signals of the remote config: the logger that reports them and the delegate that sets
 * them on the remote config.
 */
public final class RemoteConfigSignals {
    public final Object logger;
    public final Object delegate;

    public RemoteConfigSignals(Object logger, Object delegate) {
        this.logger = logger;
        this.delegate = delegate;
    }
}

package app.providers;

import javax.inject.Provider;

import app.misc.HitSettingsHandler;

/**
 * The wallet screen's part of the dependency graph: providers of the header, session cache, poll
 * and retry repositories, and of the transport factory that each createTransportFactory call wraps.
 */
public class ProviderModule {
    public final Provider<?> headerProvider;
    public final Provider<?> sessionCache;
    public final Provider<?> pollProvider;
    public final Provider<?> retryProvider;
    public final Provider<?> transportProvider;

    public ProviderModule(Provider<?> headerProvider, Provider<?> sessionCache, Provider<?> pollProvider,
            Provider<?> retryProvider, Provider<?> transportProvider) {
        this.headerProvider = headerProvider;
        this.sessionCache = sessionCache;
        this.pollProvider = pollProvider;
        this.retryProvider = retryProvider;
        this.transportProvider = transportProvider;
    }

    /** A new holder of the transport factory. */
    public HitSettingsHandler createTransportFactory() {
        return new HitSettingsHandler<>(transportProvider.get());
    }
}

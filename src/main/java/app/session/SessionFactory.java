package app.session;

import app.inject.ProviderSupplier;

/**
 * The trip component's repository binding over its six dependencies (location source, session
 * state, name, cache, save coordinator and the cache again); get gives the order screens'
 * LocationHandler over its location source and session state (OrderStatusTracker reads it as one).
 */
public final class SessionFactory implements ProviderSupplier {
    public final ProviderSupplier locationSource;
    public final ProviderSupplier sessionState;
    public final ProviderSupplier name;
    public final ProviderSupplier cache;
    public final Object saveCoordinator;
    public final ProviderSupplier secondCache;

    public SessionFactory(ProviderSupplier locationSource, ProviderSupplier sessionState, ProviderSupplier name, ProviderSupplier cache, Object saveCoordinator, ProviderSupplier secondCache) {
        this.locationSource = locationSource;
        this.sessionState = sessionState;
        this.name = name;
        this.cache = cache;
        this.saveCoordinator = saveCoordinator;
        this.secondCache = secondCache;
    }

    @Override
    public Object get() {
        return new app.location.LocationHandler(locationSource, sessionState);
    }
}

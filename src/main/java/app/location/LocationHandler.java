package app.location;

import app.inject.ProviderSupplier;

/**
 * The order screens' access to location, as the trip component binds it (app.session.SessionFactory):
 * its location source and session state, provided when read.
 */
public final class LocationHandler {
    public final ProviderSupplier locationSource;
    public final ProviderSupplier sessionState;
    /** The location permission helper whose loaded state app.order.status.TaskRunnable kind 2 sets. */
    public Object helper;

    public LocationHandler(ProviderSupplier locationSource, ProviderSupplier sessionState) {
        this.locationSource = locationSource;
        this.sessionState = sessionState;
    }
}

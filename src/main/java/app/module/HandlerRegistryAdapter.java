package app.module;

import app.messages.HandlerRegistry;

// Hands the server message handler registry to the modules that add their handlers to it.
// Through the session bridge it is also where the start-up flow reads the account's card settings
// and service space (null, so no demo, until the server names one).
public final class HandlerRegistryAdapter implements ServiceSpaceSource, UserRoleRepository, AddressStore {
    public final HandlerRegistry registry;
    public final app.cardconfig.CardSettingsSource cardSettings = new app.cardconfig.CardSettingsSource();
    public volatile app.api.ServiceSpace serviceSpace;

    public HandlerRegistryAdapter(HandlerRegistry registry) {
        this.registry = registry;
    }

    /** The environment now, with the ride options the server sent at sign-in (the passenger properties' showCost). */
    @Override
    public Current current() {
        Current current = new Current(serviceSpace);
        app.api.PassengerProperties properties = registry.session.serverInfo;
        current.showCost = properties != null ? properties.showCost : null;
        return current;
    }

    /** The summary's address updates (it starts from no address); the session names none after sign-in. */
    public final app.streams.Stream2 addressUpdates = new app.streams.Stream2();

    /**
     * The session's updates the pickup-time screen follows (PreorderPresenter: a true flag hides its order-now
     * button); nothing in this build sends one.
     */
    public final app.streams.Stream2 sessionUpdates = new app.streams.Stream2();

    public reactive.ActivityObservable updates() {
        return sessionUpdates;
    }

    @Override
    public w50.l observe() {
        return addressUpdates;
    }

    /** The menu's role: this version's session names no role other than passenger (empty). */
    @Override
    public w50.l observeRole() {
        return w50.l.u(java.util.Optional.empty());
    }
}

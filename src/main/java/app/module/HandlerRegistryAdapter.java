package app.module;

import app.messages.HandlerRegistry;

// Hands the server message handler registry to the modules that add their handlers to it.
// Through the session bridge it is also where the start-up flow reads the account's card settings
// and service space (null, so no demo, until the server names one).
public final class HandlerRegistryAdapter implements ServiceSpaceSource {
    public final HandlerRegistry registry;
    public final app.cardconfig.CardSettingsSource cardSettings = new app.cardconfig.CardSettingsSource();
    public volatile app.api.ServiceSpace serviceSpace;

    public HandlerRegistryAdapter(HandlerRegistry registry) {
        this.registry = registry;
    }

    @Override
    public Current current() {
        return new Current(serviceSpace);
    }
}

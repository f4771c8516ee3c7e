package app.cache;

import app.inject.ProviderSupplier;

/**
 * A module binding over the settings provider; kind 5 gives the menu's texts, other kinds hand on
 * what the settings provider gives. The module is kept as given.
 */
public final class ProfileFactory implements ProviderSupplier {
    public final Object module;
    public final ProviderSupplier source;
    public final int kind;

    public ProfileFactory(Object module, ProviderSupplier source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The menu's texts are the service component's strings (they are the screens' RouteInfo too).
        if (kind == 5) {
            return ((app.di.ServiceProvider) source).component.getAuthenticator();
        }
        return source.get();
    }
}

package app.component;

import app.inject.ProviderSupplier;

/**
 * One binding of the trip component over the session's registry provider, picked by kind (7 to 11);
 * each get hands on what the registry provider gives.
 */
public final class ComponentSwitchingProvider implements ProviderSupplier {
    public final ProviderSupplier source;
    public final int kind;

    public ComponentSwitchingProvider(ProviderSupplier source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return source.get();
    }
}

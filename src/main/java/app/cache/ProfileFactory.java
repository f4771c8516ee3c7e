package app.cache;

import app.inject.ProviderSupplier;

/**
 * A module binding over the settings provider (kind 5: the menu's texts); get hands on what the
 * settings provider gives. The module is kept as given.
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
        return source.get();
    }
}

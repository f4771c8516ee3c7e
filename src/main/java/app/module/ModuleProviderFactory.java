package app.module;

import app.inject.ProviderSupplier;

/**
 * A trip-component binding made by a module method over one dependency (kind picks the binding:
 * 5 the session's message registry, 9 the profile, 4 the banner); each get hands on what the
 * dependency provides. The module itself is kept as given.
 */
public final class ModuleProviderFactory implements ProviderSupplier {
    public final Object module;
    public final ProviderSupplier source;
    public final int kind;

    public ModuleProviderFactory(Object module, ProviderSupplier source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    public ModuleProviderFactory(ProviderSupplier source, int kind) {
        this(null, source, kind);
    }

    @Override
    public Object get() {
        return source.get();
    }
}

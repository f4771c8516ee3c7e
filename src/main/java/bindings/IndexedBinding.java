package bindings;

import app.inject.ProviderSupplier;
import java.util.function.Supplier;

/**
 * A binding of the service component, chosen by kind: 7 the session, from the wrapped session
 * provider; 8 the core handler registry, from the registry provider (the app module is kept with
 * it). Each hands on what its source provides.
 */
public final class IndexedBinding implements ProviderSupplier, javax.inject.Provider<Object> {
    public final Object module;
    public final Object source;
    public final int kind;

    public IndexedBinding(Object module, Object source, int kind) {
        this.module = module;
        this.source = source;
        this.kind = kind;
    }

    public IndexedBinding(Object source, int kind) {
        this(null, source, kind);
    }

    @Override
    public Object get() {
        if (source instanceof ProviderSupplier) {
            return ((ProviderSupplier) source).get();
        }
        if (source instanceof javax.inject.Provider) {
            return ((javax.inject.Provider<?>) source).get();
        }
        if (source instanceof Supplier) {
            return ((Supplier<?>) source).get();
        }
        return source;
    }
}

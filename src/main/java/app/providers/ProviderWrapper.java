package app.providers;

import java.util.function.Supplier;

/** Gives the value of its source each time it is asked: a supplier's value, or the source itself. The kind is kept as given. */
public final class ProviderWrapper implements javax.inject.Provider<Object> {
    public final Object source;
    public final int kind;

    public ProviderWrapper(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (source instanceof Supplier) {
            return ((Supplier<?>) source).get();
        }
        if (source instanceof javax.inject.Provider) {
            return ((javax.inject.Provider<?>) source).get();
        }
        return source;
    }
}

package app.phone.metadata;

import app.inject.Memoizer;
import app.inject.ProviderSupplier;

/**
 * Scopes a provider to its component: the wrapped provider builds its value once and hands out
 * that same instance afterwards.
 */
public final class Scoped {
    private Scoped() {
    }

    public static ProviderSupplier wrap(ProviderSupplier source) {
        return Memoizer.memoize(source);
    }
}

package inject;

import app.inject.Memoizer;
import app.inject.ProviderSupplier;

/**
 * Builds the component graph's providers: a provider is scoped (built once, then reused); any
 * other value becomes a provider that always gives that value.
 */
public final class Providers {
    private Providers() {
    }

    public static ProviderSupplier of(Object source) {
        if (source instanceof ProviderSupplier) {
            return Memoizer.memoize((ProviderSupplier) source);
        }
        return () -> source;
    }
}

package inject;

import app.inject.Memoizer;
import app.inject.ProviderSupplier;
import p40.f_2;

/**
 * Builds the component graph's providers: a provider is scoped (built once, then reused); any
 * other value becomes a provider that always gives that value.
 */
public final class Providers {
    private Providers() {
    }

    public static f_2 of(Object source) {
        if (source instanceof ProviderSupplier) {
            ProviderSupplier scoped = Memoizer.memoize((ProviderSupplier) source);
            return scoped::get;
        }
        return () -> source;
    }
}

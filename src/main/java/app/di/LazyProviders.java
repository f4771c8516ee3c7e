package app.di;

import app.inject.Memoizer;
import app.inject.ProviderSupplier;

/** Lazy access to graph bindings. */
public final class LazyProviders {
    private LazyProviders() {
    }

    /** A lazy handle on the provider: nothing is built until the first get(), which is then kept. */
    public static ProviderSupplier lazyOf(ProviderSupplier provider) {
        return Memoizer.memoize(provider);
    }
}

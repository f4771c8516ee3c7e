package app.di;

import app.inject.Memoizer;
import app.inject.ProviderSupplier;

/** Lazy access to graph bindings. */
public final class LazyProviders {
    private LazyProviders() {
    }

    /** A lazy handle on the provider: nothing is built until the first get(), which is then kept. */
    public static o40.a_2<Object> lazyOf(ProviderSupplier provider) {
        return (o40.a_2<Object>) Memoizer.memoize(provider);
    }
}

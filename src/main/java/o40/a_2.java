package o40;

import app.inject.ProviderSupplier;

/** A value made on first use and kept (a lazy): get gives it. The graph's lazies (LazyProviders.lazyOf) are these. */
public interface a_2<T> extends ProviderSupplier {
    @Override
    T get();
}

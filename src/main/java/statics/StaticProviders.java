package statics;

import app.inject.ProviderSupplier;
import app.provider.ConstantSource;

/**
 * The service component's providers that take no dependencies: the client's and the account's
 * defaults. This build configures no client default (as ConstantSource.INSTANCE); the account's is a new local store.
 */
public final class StaticProviders {
    public static final ProviderSupplier forClient = new ConstantSource(null);
    public static final ProviderSupplier forAccount = app.storage.LocalStore::new;

    private StaticProviders() {
    }
}

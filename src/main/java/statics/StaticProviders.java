package statics;

import app.inject.ProviderSupplier;
import app.provider.ConstantSource;

/**
 * The service component's providers that take no dependencies: the client's and the account's
 * defaults. This build configures neither, so each gives no value (as ConstantSource.INSTANCE).
 */
public final class StaticProviders {
    public static final ProviderSupplier forClient = new ConstantSource(null);
    public static final ProviderSupplier forAccount = new ConstantSource(null);

    private StaticProviders() {
    }
}

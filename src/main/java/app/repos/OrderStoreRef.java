package app.repos;

import app.inject.ProviderSupplier;

/**
 * Reaches the order store through its provider, so the store is built only when first needed.
 */
public final class OrderStoreRef {
    public final ProviderSupplier storeProvider;

    public OrderStoreRef(ProviderSupplier storeProvider) {
        this.storeProvider = storeProvider;
    }
}

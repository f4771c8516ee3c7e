package app.storage;

import javax.inject.Provider;

/** Where payment state is kept: cacheProvider gives the payment cache with its status streams. */
public final class PaymentStore {
    public final Provider<?> cacheProvider;

    public PaymentStore(Provider<?> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }
}

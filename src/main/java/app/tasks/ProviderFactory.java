/*
 * Provider that builds a fresh object on each get, chosen by kind. Kind 0 builds a Repository from
 * a Store and a ThrottleState. Any other kind builds a RepositoryContext from a PlaceComponent and
 * a KeyValueStore. Both inputs are fetched from the two suppliers at call time, not at
 * construction.
 */
package app.tasks;

import app.holder4.Store;
import app.sync.RepositoryContext;
import app.tasks3.ThrottleState;
import app.di.PlaceComponent;
import app.storage.KeyValueStore;
import app.inject.ProviderSupplier;
import placeapi.PlaceRepository;
import app.inject.Provider;
import app.inject.ProviderSupplier;

public final class ProviderFactory implements Provider {
    public final /* synthetic */ int kind;
    public final ProviderSupplier provider;
    public final ProviderSupplier dependency;

    public /* synthetic */ ProviderFactory(Provider providerBase, ProviderSupplier providerSupplier, int i) {
        this.kind = i;
        this.provider = providerBase;
        this.dependency = providerSupplier;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // The casts require the supplier pair to match the kind; a mismatch fails with
                // ClassCastException only when get is called.
                Store storeWrapper = (Store) this.provider.get();
                ThrottleState api = (ThrottleState) this.dependency.get();
                // The Repository's service field is not set here, so it stays null until someone
                // assigns it.
                return new Repository(storeWrapper, api);
            default:
                PlaceComponent logWrapper = (PlaceComponent) this.provider.get();
                KeyValueStore store = (KeyValueStore) this.dependency.get();
                return new RepositoryContext(logWrapper, store);
        }
    }
}

package app.tasks;

import app.account.sync.SharedPrefs;
import app.inject.ProviderSupplier;
import app.store.PlaceStore;
import app.sync.SubjectProvider;

/**
 * A provider of the component graph that builds its value from four other providers, by kind.
 * Kind 0: the place catalog of the installation's user. Kind 2
 * (the coupon retry policy) is not shown by its callers and gives null.
 */
public final class TaskProviderFactory implements ProviderSupplier {
    public final ProviderSupplier first;
    public final ProviderSupplier second;
    public final ProviderSupplier third;
    public final ProviderSupplier fourth;
    public final int kind;

    public TaskProviderFactory(ProviderSupplier first, ProviderSupplier second, ProviderSupplier third,
                               ProviderSupplier fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 0) {
            // None of the four gives a part of the catalog: it is built over the service component
            // that second reads. Its store sends its changes on a stream of its own, and it is seeded
            // from the places cached in the app's preferences under this installation's id.
            app.component.ServiceComponent services = ((app.di.ServiceProvider) second).component;
            String installation = services.context.userSession.preferences.getString("INSTALLATION_ID_TAG", null);
            app.places.PlacesRepository cached = new app.places.PlacesRepository(
                    new app.data2.SharedPreferencesStore(app.sdk.AppContext.get()), installation);
            app.components.AppComponent component = new app.components.AppComponent(
                    new app.components.AppComponent.LocationService(new com.google.android.gms.internal.measurement.k4_2(cached)));
            return new PlaceCatalog(new PlaceStore(new app.streams.Stream2()), null,
                    services.getUserService(), new SharedPrefs(component));
        }
        return null;
    }
}

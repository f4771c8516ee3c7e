package app.phone.metadata;
import app.inject.Provider;
import app.processor.Processor;
import holders.ValueHolder;
import mapobjectdata.MapObjectsRepository;
import profiledata.ProfileRepository;
import profilesource.ProfileSourceWrapper;
import state.StateStore;
import wallettopup.WalletSettings;

import addresses.AddressSource;
import app.di.AppComponent;
import app.payment.PaymentComponent;
import balance.BalanceInteractor;
import common.StreamSource;
import favorites.FavoritesInteractor;
import navigation.MenuBadgeRepository;
import navigation.MenuBadgeSettings;
import navigator.MainNavigator;
import profile.ProfileHolder;

/**
 * The main screen's component: it gives the screen's presenter the app component it injects from
 * and the main screen's own members, made from what the processor of the app component holds.
 */
public class MainScreenComponent {
    /** Where the last known address comes from. */
    public interface LocationModule {
        AddressSource lastAddressSource();
    }

    /** Where the main screen's navigator comes from. */
    public interface NavigationModule {
        MainNavigator mainNavigator();
    }

    public final AppComponent appComponent;
    public PaymentComponent paymentComponent;
    public LocationModule locationComponent;
    public NavigationModule navigationComponent;
    public Provider stringsProvider;
    public Provider sessionManagerProvider;
    public Provider walletSettingsProvider;
    public Provider accountRepositoryProvider;
    public Provider stateStoreProvider;
    public Provider mapObjectsRepositoryProvider;

    private final StateStore stateStore;

    public MainScreenComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        Processor processor = appComponent.serviceComponent.context;
        stateStore = (StateStore) appComponent.stateStoreProvider.get();
        paymentComponent = processor.components.payment;
        locationComponent = this::addressSource;
        // The main screen opens its child screens as the other screens do: through the screens' transition host.
        navigationComponent = appComponent.locationStore::transitionHost;
        stringsProvider = () -> processor.orderContext.strings;
        sessionManagerProvider = () -> processor.userSession;
        walletSettingsProvider = WalletSettings::new;
        accountRepositoryProvider = () -> appComponent.serviceComponent.accountRepository;
        stateStoreProvider = () -> stateStore;
        mapObjectsRepositoryProvider = MapObjectsRepository::new;
    }

    /**
     * The passenger's places (SavedPlace: recent ones carry a RecentTag, saved ones a CategoryTag): the app's place
     * catalog, its list now and each changed list after.
     */
    public AddressSource addressSource() {
        return mapper -> ((app.tasks.PlaceCatalog) appComponent.tripRepository.placeMultiHolder().source).getPlaces().transform(mapper);
    }

    public MenuBadgeRepository menuBadgeRepository() {
        return new MenuBadgeRepository(streamSource());
    }

    public MenuBadgeSettings menuBadgeSettings() {
        return new MenuBadgeSettings();
    }

    /** The wallet's balance, from the app's wallet store. */
    public BalanceInteractor balanceInteractor() {
        return new BalanceInteractor(new ValueHolder(new WalletSettings(), 4), accountRepositoryProvider.get(),
                new ValueHolder(appComponent.walletStore(), 5), appComponent.billingClient(), null);
    }

    public ProfileHolder profileHolder() {
        return new ProfileHolder(new ProfileSourceWrapper(new ProfileRepository(stateStore)));
    }

    public FavoritesInteractor favoritesInteractor() {
        return new FavoritesInteractor();
    }

    /**
     * The settings stream, with no settings held: the trip component's streamSource() stops at its
     * bannerProvider (a scheduler where a ServiceHolder is read).
     */
    public StreamSource streamSource() {
        return new StreamSource(null, null, null);
    }

    /** The device's fixes and the companies of the region answer at each (RegionServiceTariffs). */
    public com.google.android.material.datepicker.i_2 tariffSource() {
        return new com.google.android.material.datepicker.i_2(new data.RegionServiceTariffs(appComponent.tripRepository.locationSource,
                appComponent.locationStore.locationService()), 0);
    }
}

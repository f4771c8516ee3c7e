package app.phone.metadata;
import app.inject.Provider;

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
 * and the main screen's own members. The graph that builds it supplies them.
 */
public abstract class MainScreenComponent {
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

    public MainScreenComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public abstract AddressSource addressSource();

    public abstract MenuBadgeRepository menuBadgeRepository();

    public abstract MenuBadgeSettings menuBadgeSettings();

    public abstract BalanceInteractor balanceInteractor();

    public abstract ProfileHolder profileHolder();

    public abstract FavoritesInteractor favoritesInteractor();

    public abstract StreamSource streamSource();

    public abstract com.google.android.material.datepicker.i_2 tariffSource();
}

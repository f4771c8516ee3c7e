package app.component;

import javax.inject.Provider;

import app.cards.CardsModule;
import app.dispatch9.TransitionHost;
import app.routing.RoutePlanner;
import app.services.SyncManager;
import app.services.TipPresets;
import app.settings.SettingsProvider;
import app.sync.OrderUpdatesModule;
import app.updates.TripUpdates;

/**
 * What the trip screen takes from the dependency graph when it is injected: the app-wide parts, the
 * data, payment and dialog modules, and the trip's sources.
 */
public abstract class TripComponent {

    /** The app-wide parts the trip screen reads. */
    public abstract static class App {
        public final Provider formatterProvider;
        public final Provider remoteConfigProvider;

        protected App(Provider formatterProvider, Provider remoteConfigProvider) {
            this.formatterProvider = formatterProvider;
            this.remoteConfigProvider = remoteConfigProvider;
        }

        public abstract Object logger();

        public abstract Object mainHandler();
    }

    /** The trip's data: providers of the share link storage and of the session scope, and the route planner. */
    public abstract static class DataModule {
        public final Object shareStorageProvider;
        public final Object scopeProvider;

        protected DataModule(Object shareStorageProvider, Object scopeProvider) {
            this.shareStorageProvider = shareStorageProvider;
            this.scopeProvider = scopeProvider;
        }

        public abstract RoutePlanner routePlanner();
    }

    /** The payment parts of the trip screen. */
    public interface PaymentModule {
        CardsModule cardsModule();

        OrderUpdatesModule orderUpdatesModule();
    }

    /** The dialogs of the trip screen. */
    public interface DialogsModule {
        TransitionHost tripDialogs();
    }

    public final App app;
    public final Provider addressFormatterProvider;
    public final DataModule dataModule;
    public final Provider sessionScopeProvider;
    public final PaymentModule paymentModule;
    public final DialogsModule dialogsModule;

    protected TripComponent(App app, Provider addressFormatterProvider, DataModule dataModule,
                            Provider sessionScopeProvider, PaymentModule paymentModule, DialogsModule dialogsModule) {
        this.app = app;
        this.addressFormatterProvider = addressFormatterProvider;
        this.dataModule = dataModule;
        this.sessionScopeProvider = sessionScopeProvider;
        this.paymentModule = paymentModule;
        this.dialogsModule = dialogsModule;
    }

    public abstract com.google.android.material.datepicker.i_2 couponSource();

    public abstract TipPresets tipPresets();

    public abstract SyncManager syncManager();

    public abstract SettingsProvider settingsProvider();

    public abstract TripUpdates tripUpdates();

    public abstract com.google.android.material.datepicker.i_2 locationSource();
}

package app.di;
import app.factories.SwitchingProvider;

import androidx.fragment.app.n_2;

import app.tasks.Repository;

import app.graph.AppComponentGraph;

import app.picker.DateSelector;

import wiring.Wiring;

import app.callbacks.WalletStore;
import app.data2.AddressGeocoder;
import app.errors.ErrorMapper;
import app.experiments.FeatureFlags;
import app.inject.Memoizer;
import app.inject.ProviderSupplier;
import app.prefs.Preferences;
import app.processor.Processor;
import app.services.PaymentService;
import billing.BillingClient;
import events.MainViewModelContext;
import events.ViewModelContext;
import geocoding.AddressResolver;
import model.BillingInfo;
import state.StateStore;

/**
 * Plain holder of app-wide stores; its fields are mutable and are not set by this class.
 */
public final class AppComponent extends n_2 {
    public DateSelector dateSelector;
    public Wiring locationStore;
    public AppComponentGraph orderStateStore;
    public Repository repository;
    public SwitchingProvider ticker;
    public app.sync.SessionLink holder;

    // What the main screen reads from the app component. Each value is made once, from what the
    // processor and the graphs set on this holder hold, on first read (they are set after it is built).
    private final ViewModelContext viewModelContext = new MainViewModelContext();
    private final BillingClient billingClient = new BillingClient();
    private Preferences preferences;
    private WalletStore walletStore;

    /** The server's payment accounts access, over the processor's API client. */
    public final ProviderSupplier paymentServiceProvider = Memoizer.memoize(
            () -> new PaymentService(processor().hub.reconnector.apiClient, new ErrorMapper()));
    public final ProviderSupplier stateStoreProvider = Memoizer.memoize(StateStore::new);
    /** The feature flags, read through the trip component's feature provider. */
    public final ProviderSupplier featureFlagsProvider = Memoizer.memoize(
            () -> new FeatureFlags(tripRepository.featureProvider));
    /** The Firebase remote settings of the app (namespace "firebase"). */
    public final ProviderSupplier configProvider = Memoizer.memoize(
            () -> core.CoreApp.getDefault().get(remoteconfig.ConfigComponent.class).get("firebase"));

    private Processor processor() {
        return serviceComponent.context;
    }

    public ViewModelContext viewModelContext() {
        return viewModelContext;
    }

    /** The preferences over the processor's key-value store. */
    public synchronized Preferences preferences() {
        if (preferences == null) {
            preferences = new Preferences(processor().clock);
        }
        return preferences;
    }

    /** The wallet's state, its remote part talking through the processor's session. */
    public synchronized WalletStore walletStore() {
        if (walletStore == null) {
            walletStore = new WalletStore();
            // The wallet's state (the place its options are asked for) is the session registry's region session.
            walletStore.provider = serviceComponent.coreProvider.get();
            // A top-up's status request goes to the server through the processor's API client; the server's
            // GeneralOperationResponse tells whether the wallet can be topped up.
            walletStore.remote.client = request -> processor().hub.reconnector.apiClient.api.request(request).map(answer -> {
                app.api.TopUpResult result = new app.api.TopUpResult();
                result.success = result.completed = Boolean.TRUE.equals(((app.message.GeneralOperationResponse) answer).success);
                return result;
            });
        }
        return walletStore;
    }

    public BillingClient billingClient() {
        return billingClient;
    }

    /** Asks for verification codes through the service component's code sender. */
    public app.requests.CodeRequester codeRequester() {
        app.resolve.LocationCallbackRemover sender = serviceComponent.getNavigationManager();
        return sender::sendAndRetry;
    }

    /** The localized texts, as the processor's order context holds them. */
    public app.localization.StringsProvider strings() {
        return processor().orderContext;
    }

    /** The main-thread scheduler the screens observe on. */
    public reactive.Clock uiScheduler() {
        return app.rx.RxSchedulers.MAIN;
    }

    /** The app's resources, as the processor holds them. */
    public app.resources.ResourceProvider resources() {
        return processor().resources;
    }

    /** Finds addresses with the processor's reverse geocoder. */
    public AddressResolver addressResolver() {
        return new AddressResolver((AddressGeocoder) processor().emitter.source);
    }

    /** The passenger's billing details for the order requests: the signed-in user's details as the session has them then. */
    public com.google.android.material.datepicker.i_2 billingSource() {
        return new com.google.android.material.datepicker.i_2((java.util.function.Supplier<BillingInfo>) () -> new BillingInfo(processor().locationService.configInfo), 10);
    }
}

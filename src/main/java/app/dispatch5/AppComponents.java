package app.dispatch5;

import app.data2.PhoneCallHelper;
import app.modules.ModuleProvider;
import app.util3.Lazy;
import app.util3.LazyValue;

/**
 * Each field wraps a provider built from this component set and a number that selects what it
 * creates.
 */
public final class AppComponents{

  public final DependencyProvider sessionStore = new DependencyProvider(this, 0);
  public final Lazy apiClient;

  {
    // Instance initializers and field initializers run in source order, all before the constructor
    // body.
    apiClient = new Lazy(new DependencyProvider(this, 2));
  }

  public final Lazy eventBus = new Lazy(new DependencyProvider(this, 12));
  public final Lazy configProvider = new Lazy(new DependencyProvider(this, 23));
  public final Lazy profileSource = new Lazy(new ModuleProvider(this, 28));
  public final Lazy userStore = new Lazy(new DependencyProvider(this, 29));
  public final Lazy pushRegistry = new Lazy(new LazyProvider(this, 1));
  public final LazyValue locationState;

  {
    locationState = new LazyValue(new LazyProvider(this, 2));
  }

  public final LazyValue networkState = new LazyValue(new LazyProvider(this, 3));
  // The device-state monitor (NetworkMonitor) that Processor.getConfigStore() gives out: the same one
  // instance as configProvider (DependencyProvider kind 23), which ErrorLogManager (kind 1) also watches.
  public final LazyValue timeState = new LazyValue(configProvider);
  public final LazyValue localeState = new LazyValue(new DependencyProvider(this, 9));
  public final LazyValue permissionState = new LazyValue(new DependencyProvider(this, 20));
  public final LazyValue tokenStore = new LazyValue(new LazyProvider(this, 0));
  // The API client that loads config pages: the hub's (Processor) and the ride session's (SessionInitializer).
  public final LazyValue configStore = new LazyValue((java.util.function.Supplier) app.network.ApiClient::new);
  // The on/off switches of the tracking libraries, set from the library toggle config (LibraryThrottler).
  public final LazyValue locationTracker = new LazyValue((java.util.function.Supplier) app.features.LocationTracker::new);
  // The app's raw assets (library toggles, fallback server addresses), read from the app's resources.
  public final LazyValue assetLoader = new LazyValue((java.util.function.Supplier) () ->
      new app.assets.AssetLoader(new us.ChangeInfo(logging.Logger2.forClass(app.assets.AssetLoader.class), AppComponents.this.environment.getContext())));
  // The push token request: each subscription asks the messaging service for its registration token.
  public final java.util.function.Supplier tokenSource = () -> reactive.Single.create(emitter ->
      com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
        if (task.isSuccessful()) emitter.onSuccess(task.getResult()); else emitter.onError(task.getException());
      }));

  public final LazyValue walletState = new LazyValue(new LazyProvider(this, 6));
  public final LazyValue orderState = new LazyValue(new LazyProvider(this, 7));
  public final LazyValue promoState = new LazyValue(new LazyProvider(this, 8));
  public final LazyValue settingsState = new LazyValue(new LazyProvider(this, 9));
  public final LazyValue feedbackState = new LazyValue(new LazyProvider(this, 10));
  public final Lazy driverState = new Lazy(new LazyProvider(this, 11));

  public final PhoneCallHelper environment;
  // The payment part of the graph (app.payment.GraphPaymentComponent); the processor sets it once its graph is built.
  public app.payment.PaymentComponent payment;
  public final LazyValue deepLinkState = new LazyValue(new DependencyProvider(this, 1));

  /**
   * environment is still null while every provider above is being built, so none of them should
   * read it during construction.
   */
  public AppComponents(PhoneCallHelper environment){
    this.environment = environment;
  }

  public final LazyValue cacheState = new LazyValue(new DependencyProvider(this, 3));
  /**
   * The numbers are counted separately per provider class, so ModuleProvider 26 and
   * DependencyProvider 26 are different entries.
   */
  public final LazyValue analyticsState = new LazyValue(new ModuleProvider(this, 26));
  public final LazyValue logState = new LazyValue(new DependencyProvider(this, 4));
  public final LazyValue notificationState = new LazyValue(new DependencyProvider(this, 5));
  public final LazyValue paymentState = new LazyValue(new DependencyProvider(this, 6));
  public final LazyValue bookingState = new LazyValue(new DependencyProvider(this, 7));
  public final LazyValue tripState = new LazyValue(new DependencyProvider(this, 8));
  public final LazyValue reminderState = new LazyValue(new ModuleProvider(this, 27));
  public final LazyValue appUpdateState = new LazyValue(new DependencyProvider(this, 10));
  public final LazyValue surveyState = new LazyValue(new DependencyProvider(this, 11));
  public final LazyValue ratingState = new LazyValue(new DependencyProvider(this, 13));
  public final LazyValue chatState = new LazyValue(new DependencyProvider(this, 14));
  public final LazyValue mapState = new LazyValue(new DependencyProvider(this, 15));
  public final LazyValue routeState = new LazyValue(new DependencyProvider(this, 16));
  public final LazyValue vehicleState = new LazyValue(new DependencyProvider(this, 17));
  public final Lazy sessionIdHolder = new Lazy(new DependencyProvider(this, 18));
  public final LazyValue supportState = new LazyValue(new DependencyProvider(this, 19));
  public final LazyValue referralState = new LazyValue(new DependencyProvider(this, 21));
  public final Lazy inboxState = new Lazy(new DependencyProvider(this, 22));
  public final Lazy cartState = new Lazy(new DependencyProvider(this, 24));
  public final Lazy addressState = new Lazy(new DependencyProvider(this, 25));
  public final LazyValue geofenceState = new LazyValue(new DependencyProvider(this, 26));
  public final LazyValue scheduleState = new LazyValue(new DependencyProvider(this, 27));
  public final Lazy syncState = new Lazy(new DependencyProvider(this, 28));
  // The application context holder; nothing else builds one, so it is made here from the environment's context on first get.
  // The settings menu's component: the app's texts (the menu's and routes' too) and icons, the processor's transitions,
  // and the brand's contacts (those of the session's init answer). It reads the environment only when the menu is filled.
  public final app.di.MenuComponent2 menuComponent = new app.di.MenuComponent2(new app.inject.AppComponent() {
      public app.lifecycle.ScreenLifecycle lifecycle() { return new app.lifecycle.ScreenLifecycle() { }; }
      public strings.LocalizedStrings localizedStrings() { return strings.ResourceStrings.create(environment.getContext()); }
      public icons.IconProvider iconProvider() { return icons.ResourceIcons.INSTANCE; }
    }, () -> strings.ResourceStrings.create(AppComponents.this.environment.getContext()),
      new app.di.MenuComponent2.ParentComponent(() -> strings.ResourceStrings.create(AppComponents.this.environment.getContext())),
      () -> ((com.lanviren.taxi.customer.application.PassengerApp) AppComponents.this.environment.getContext()).getComponentFactory().processor.appComponent.locationStore.transitionHost(),
      new app.config.FacebookState(() -> ((com.lanviren.taxi.customer.application.PassengerApp) AppComponents.this.environment.getContext()).getComponentFactory().processor.userSession.brandContact));
  /** Checks for an app update through the store's update service, which has no connection here (updates.UpdateManager): the check fails. */
  public final app.inject.Provider<app.update.UpdateChecker> updateCheckerProvider = () -> (mode, version) ->
      reactive.Single.error(new IllegalStateException("Install Error(-9): the update service is not available"));
  public final Lazy appContextHolderProvider = new Lazy(() -> new app.holder.AppContextHolder(AppComponents.this.environment.getContext()));
}

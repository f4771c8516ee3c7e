/*
 * Wires the app's dependency graph for the order, payment, wallet, coupon and tips screens. The
 * constructor turns a service component, an app component graph, a registry host and a
 * multibinding holder into provider fields, most wrapped by Memoizer.memoize, and into aliases of
 * those same inputs. The public methods then assemble screen objects on every call by reading
 * these providers and the graph's bindings, casting each value to the type the screen needs.
 * Several factories call each other: summaryLoader builds a walletRepository, which builds a
 * contentRepository and a paymentFlowCoordinator. The constructor must run to completion first,
 * because every method reads fields it assigns.
 */
package app.di;
import app.state.FacebookState;

import analytics.session.SessionBridge;

import app.accounts.AccountSource;

import app.adapters.IndexedWrapper;

import app.ui.animation.AnimationStyle;

import app.api.AccountType;

import app.cache.CacheHolder;
import app.cache.ProfileFactory;

import app.checkout.model.CheckoutPresenter;

import app.checkout.screens.FlowHandler;
import app.checkout.screens.PaymentFlowState;
import app.checkout.screens.PaymentMethodPresenter;

import app.component.ComponentSwitchingProvider;
import app.component.ServiceComponent;

import state.SessionContext;

import controller.Binding;

import app.coupons.ScreenRouter;

import app.session.SessionHolder;
import app.dispatch5.TaggedDispatcher;

import app.dispatch8.AssetLoader;
import app.dispatch8.ChannelLoader;
import app.dispatch8.ContentBinding;
import app.dispatch8.ContentIndex;
import app.dispatch8.FeedCoordinator;
import app.dispatch8.ItemCache;
import app.dispatch8.LookupIndex;
import app.dispatch8.ProfileLoader;
import app.dispatch8.RecordLoader;
import app.dispatch8.SessionLoader;
import app.dispatch8.StateLoader;

import app.errors.ErrorHandler;

import app.events.EventSource;

import app.factories.DependencyProvider;
import app.factories.SwitchingProvider;

import app.feature.ScreenFeature;

import app.graph.AppComponentGraph;

import app.delegate.DelegatingHandler;

import app.holder4.MultiHolder;
import app.holder4.MultiTypeWrapper;
import app.holder4.NotificationRelay;

import app.inject.Memoizer;
import app.inject.ProviderSupplier;

import app.messages.HandlerRegistry;

import app.state.FacebookState;

import app.dispatch2.ProviderHolder;

import app.module.HandlerRegistryAdapter;
import app.module.ModuleProviderFactory;
import app.module.HandlerRegistryAdapter;

import geocoding.GeoCoder;

import app.network3.DelegateAdapter;

import app.notifications.NotificationManager;

import app.core.OrderRecord;

import app.callbacks.BaseHost;
import app.callbacks.PaymentFlowCoordinator;
import app.callbacks.WalletRepository;

import fw.Pipeline;
import fw.SessionDependencies;
import common.StreamSource;
import fw.SummaryLoader;
import app.pipeline.TokenLoader;

import app.provider.ConstantSource;

import app.provider2.SwitchProvider;

import app.metadata.ProxyHolder;

import wiring.Wiring;

import app.retry.RetryPolicy;

import app.route.RouteInfo;

import app.scheduling.Scheduler;

import app.screen.ScreenViewState;

import app.session.SessionFactory;

import app.misc.HitSettingsHandler;

import app.sync.PreferenceStore;

import app.tasks.ApiHolder;
import app.tasks.ClientHolder;
import app.tasks.ComponentHolder;
import app.tasks.PairedProviderFactory;
import app.tasks.PlaceCatalog;
import app.tasks.ServiceHolder;
import app.tasks.SourceCombiner;
import app.tasks.SyncCoordinator;
import app.tasks.TaskProviderFactory;

import app.tasks3.DispatcherHolder;

import icons.IconProvider;

import reactive.Clock;

import app.timesync.TimeSyncer;

import checks.Preconditions;

import app.util3.ClockOffset;

import app.dns2.ListPresenter;

import java.util.Set;

import app.core.CoreComponent;
import app.core.GraphCoreComponent;
import app.host.CodeStore;
import app.maps.MapLauncher;
import app.platform.GraphPlatformComponent;
import app.platform.PlatformComponent;
import app.providers.ProviderModule;
import app.store.GraphStoreComponent;
import app.store.StoreComponent;
import app.tracking.Tracker;
import app.sync.LocationProvider;
import app.sync.ProcessorLocationProvider;

/**
 * Exposes the graph as public final fields that screens read directly. Its methods are factories
 * that build a new object on each call rather than caching one.
 */
public final class AppComponent2 {
  /**
   * Made over the main scheduler. streamSource reads its value as a ServiceHolder.
   */
  public final ProviderSupplier bannerProvider;

  /**
   * Joins the compute scheduler with the graph's repository provider. messagingComponent reads its
   * value as an ApiHolder.
   */
  public final ProviderSupplier checkoutProvider;

  /**
   * Built from settingsSource, networkSource, sessionCache and a second switch over loaderSource.
   * paymentFlowCoordinator reads its value as a RetryPolicy.
   */
  public final ProviderSupplier couponProvider;

  /**
   * Built over a switch on sessionProvider together with timerSource, so it depends on
   * sessionProvider being assigned first.
   */
  public final ProviderSupplier dateProvider;

  /**
   * Passed unresolved into sourceCombinerAdapter, so nothing asks it for a value while screens are
   * bound.
   */
  public final ProviderSupplier dialogProvider;

  public final ProviderSupplier giftProvider;

  /**
   * The registry host. summaryLoader and sessionBridge read its provider as a HandlerRegistry, and
   * several factories call its buildMultiHolder on each use.
   */
  public final Wiring host;

  /** The same registry host, under the names the screens read it by (registry.transitionHost()). */
  public final Wiring registry;

  /**
   * Holds the same instance as host and registry. Replacing one of them does not replace the
   * others.
   */
  public final Wiring transitionModule;

  public final ProviderSupplier menuProvider;

  /**
   * Its servicesProvider yields the Set that contentRepository and walletRepository pass on to
   * their results.
   */
  public final GeoCoder multibindingHolder;

  /**
   * A switch over sessionProvider. pipeline and messagingComponent read its value as a
   * ClientHolder.
   */
  public final ProviderSupplier orderProvider;

  public final ProviderSupplier priceProvider;

  public final ProviderSupplier ratesProvider;

  /**
   * Supplies most services the factories read: order repository, preferences, auth tokens,
   * executors and core providers. The fields session, services and reviewComponent hold this same
   * instance.
   */
  public final ServiceComponent serviceComponent;

  /**
   * The session's handler registry. orderProvider, giftProvider, dialogProvider, dateProvider,
   * userProvider and stateSource are built over it, so the constructor assigns it before any of
   * them. delegatingHandler, streamSource and the coupon overrides cast its value to
   * HandlerRegistry.
   */
  public final ProviderSupplier sessionProvider;

  /**
   * placeMultiHolder reads its value as a PlaceCatalog. It is also passed into the SessionFactory
   * behind repositoryProvider.
   */
  public final ProviderSupplier sessionStateProvider;

  /**
   * screenFeature reads its value as an AddressFormatter, and profileProvider is built over it.
   */
  public final ProviderSupplier settingsProvider;

  public final ProviderSupplier walletProvider;

  public final ProviderSupplier featureProvider;

  /**
   * Not memoized. It is only handed to the SessionFactory behind repositoryProvider, which
   * controls how often it is read.
   */
  public final RepositoryProvider cacheSource;

  public final AppComponentGraph appComponentGraph;

  public final RepositoryProvider networkSource;

  /**
   * Shared by settingsProvider, menuProvider and couponProvider.
   */
  public final ServiceProvider settingsSource;

  /**
   * A switch over loaderSource. SessionFactory receives it in two of its argument positions, and
   * couponProvider receives it as well.
   */
  public final SwitchProvider sessionCache;

  /**
   * The base of sessionCache and of the switch inside sessionStateProvider. It must exist before
   * either of them is built.
   */
  public final ServiceProvider loaderSource;

  public final ProviderSupplier profileProvider;

  /**
   * Shared by sessionStateProvider, ratesProvider and the dialog, date and user providers, each of
   * which pairs it with its own source.
   */
  public final ServiceProvider timerSource;

  public final ServiceProvider clockSource;

  /**
   * The memoized SessionFactory built from cacheSource, sessionStateProvider, networkSource,
   * sessionCache and pendingSource.
   */
  public final ProviderSupplier repositoryProvider;

  public final SwitchingProvider sharedSource;

  public final ProviderSupplier accountProvider;

  /**
   * sessionDependencies reads its value as a SyncCoordinator.
   */
  public final ProviderSupplier userProvider;

  public final SwitchingProvider stateSource;

  /**
   * Wraps an unmemoized graph repository provider, so the graph binding is resolved whenever this
   * switch asks for it.
   */
  public final SwitchingProvider pendingSource;

  /** The registry host under the name the menus read it by (navigation.createTransitionHost()). */
  public final Wiring navigation;

  /** The core and platform parts that the screens take their services from, over this graph. */
  public final CoreComponent core;

  /**
   * Built from the service component alone, unlike core, which also takes the graph and the
   * registry host.
   */
  public final PlatformComponent platform;

  /** The wallet screen's providers: the graph's header, session cache, poll and retry providers. */
  public final ProviderModule store;

  /** The saved cards' formatter and the payment repository, made once. */
  public final StoreComponent storeComponent;

  public final ProviderSupplier mapLauncherProvider;

  /**
   * The store is created on the first get, so serviceComponent.repository.service is read at that
   * point, not while the constructor runs.
   */
  public final ProviderSupplier codeStoreProvider;

  /**
   * Not memoized: each get builds a new Tracker from core.trackerConfig().
   */
  public final ProviderSupplier trackerProvider;

  /** The service component under the name the payment screens read the trip from (session.getTrip()). */
  public final ServiceComponent session;

  /** The device's location, as the processor takes in its fixes. */
  public final LocationProvider locationSource;
  /** The service component under the name payment screens read it by. */
  public final ServiceComponent services;
  /** The service component under the name the rating screen reads its review repository by. */
  public final ServiceComponent reviewComponent;
  /** The pricing client that loads tariffs' fixed prices through the session, made once. */
  public final ProviderSupplier pricingClientProvider;
  /** What the order screens take from the activity they are shown in; built once. */
  public final app.activity.ActivityComponent activityComponent;
  /** The texts screens name things with (payment methods' names). */
  public final ResourceComponent resourceComponent;
  /** The server's payment API over the session, made once. */
  public final ProviderSupplier paymentApiProvider;
  /** The client an order's live updates arrive on (the session), made once. */
  public final ProviderSupplier streamClientProvider;
  /** The payment module's configuration; its payment updates reach the Apple Pay screens. */
  public final app.module.ModuleConfig paymentModuleConfig = new app.module.ModuleConfig();
  // The checkout's payment data that the payment screens share; nothing else provides it.
  public final checkout.CheckoutData checkoutData = new checkout.CheckoutData();

  /**
   * Assignment order matters here. Each provider is built only from fields and locals assigned
   * above it, and the method-reference and lambda fields defer their reads until a screen asks.
   */
  public AppComponent2(ErrorHandler provider, Binding provider2, EventSource provider3, ServiceComponent serviceComponent, Wiring componentRegistryHost, AppComponentGraph appComponentGraph, GeoCoder multibindingHolder) {
    // The graph's main inputs are stored first because the later providers close over them.
    this.serviceComponent = serviceComponent;
    this.multibindingHolder = multibindingHolder;
    this.appComponentGraph = appComponentGraph;
    // The registry host is stored under host, registry and transitionModule, and again as
    // navigation below. All four fields hold the same instance.
    this.host = componentRegistryHost;
    this.registry = componentRegistryHost;
    this.transitionModule = componentRegistryHost;
    this.cacheSource = new RepositoryProvider(appComponentGraph, 2);
    this.loaderSource = new ServiceProvider(serviceComponent, 5);
    // These four locals feed only sessionStateProvider. loaderSource has to be assigned before the
    // first of them.
    SwitchingProvider switchingProvider2 = new SwitchingProvider(loaderSource, 13);
    ServiceProvider serviceProvider1 = new ServiceProvider(serviceComponent, 6);
    this.timerSource = new ServiceProvider(serviceComponent, 1);
    this.clockSource = new ServiceProvider(serviceComponent, 0);
    DependencyProvider dependencyProvider1 = new DependencyProvider(provider2, clockSource, 6);
    // The task factory receives the switch over loaderSource, the sixth service provider,
    // timerSource and the binding-based dependency provider, in that order.
    this.sessionStateProvider = Memoizer.memoize(new TaskProviderFactory(switchingProvider2, serviceProvider1, timerSource, dependencyProvider1, 0));
    this.networkSource = new RepositoryProvider(appComponentGraph, 0);
    this.sessionCache = new SwitchProvider(loaderSource, 6);
    // pendingSource goes to the session factory and is kept for the app component's ticker.
    this.pendingSource = new SwitchingProvider(new RepositoryProvider(appComponentGraph, 3), 26);
    // sessionCache goes into two argument positions, so both slots of the factory share one switch
    // provider.
    this.repositoryProvider = Memoizer.memoize(new SessionFactory(cacheSource, sessionStateProvider, networkSource, sessionCache, pendingSource, sessionCache));
    // The inner handler factory is memoized on its own before the outer module factory wraps it.
    // walletProvider below builds a separate HandlerProviderFactory over the same provider and
    // clockSource, and it does not share this instance.
    this.sessionProvider = Memoizer.memoize(new ModuleProviderFactory(provider, Memoizer.memoize(new HandlerProviderFactory(provider, clockSource, 1)), 5));
    this.settingsSource = new ServiceProvider(serviceComponent, 3);
    this.settingsProvider = Memoizer.memoize(new SwitchingProvider(settingsSource, 14));
    this.profileProvider = Memoizer.memoize(new ModuleProviderFactory(settingsProvider, 9));
    // This memoized main scheduler is used only by bannerProvider.
    ProviderSupplier memoize7 = Memoizer.memoize(DispatcherHolder.MAIN_SCHEDULER);
    this.bannerProvider = Memoizer.memoize(new ModuleProviderFactory(memoize7, 4));
    this.menuProvider = Memoizer.memoize(new ProfileFactory(provider, settingsSource, 5));
    this.ratesProvider = Memoizer.memoize(new DependencyProvider(new RepositoryProvider(appComponentGraph, 1), timerSource, 1));
    // Unlike its neighbours, this dependency provider receives no third argument.
    this.checkoutProvider = Memoizer.memoize(new DependencyProvider(Memoizer.memoize(DispatcherHolder.COMPUTE_SCHEDULER), new RepositoryProvider(appComponentGraph, 4)));
    // From here on, several providers switch over sessionProvider, which is why it was assigned
    // first.
    this.orderProvider = Memoizer.memoize(new SwitchingProvider(new ComponentSwitchingProvider(sessionProvider, 8), 4));
    this.couponProvider = Memoizer.memoize(new TaskProviderFactory(settingsSource, networkSource, sessionCache, new SwitchProvider(loaderSource, 7), 2));
    // The service provider is wrapped in two switching layers before being memoized.
    this.priceProvider = Memoizer.memoize(new SwitchingProvider(new SwitchingProvider(new ServiceProvider(serviceComponent, 2), 18), 2));
    this.walletProvider = Memoizer.memoize(new HandlerProviderFactory(provider, clockSource, 0));
    this.giftProvider = Memoizer.memoize(new SwitchingProvider(new ComponentSwitchingProvider(sessionProvider, 11), 5));
    this.sharedSource = new SwitchingProvider(new ServiceProvider(serviceComponent, 4), 19);
    // Pairs sharedSource with a memoized IO scheduler, so the account work runs on that
    // scheduler's supply.
    this.accountProvider = Memoizer.memoize(new PairedProviderFactory(sharedSource, Memoizer.memoize(DispatcherHolder.IO_SCHEDULER), 0));
    this.dialogProvider = Memoizer.memoize(new DependencyProvider(new ComponentSwitchingProvider(sessionProvider, 7), timerSource, 2));
    this.featureProvider = Memoizer.memoize(ConstantSource.INSTANCE);
    this.dateProvider = Memoizer.memoize(new DependencyProvider(new ComponentSwitchingProvider(sessionProvider, 9), timerSource, 4));
    this.userProvider = Memoizer.memoize(new DependencyProvider(new ComponentSwitchingProvider(sessionProvider, 10), timerSource, 5));
    // Joins sessionProvider with the seventh service provider, then wraps the result in two
    // switching layers. It is not memoized, so repeated gets go back through every layer.
    this.stateSource = new SwitchingProvider(new SwitchingProvider(new DependencyProvider(sessionProvider, new ServiceProvider(serviceComponent, 7), 12), 3), 11);
    this.navigation = componentRegistryHost;
    // core receives the service component, the graph and the registry host. trackerProvider reads
    // it later through core.trackerConfig().
    this.core = new GraphCoreComponent(serviceComponent, appComponentGraph, componentRegistryHost);
    this.platform = new GraphPlatformComponent(serviceComponent);
    // The method references defer each graph provider's get until the store asks for it. The
    // graph's bindings therefore need not be ready while this constructor runs.
    this.store = new ProviderModule(appComponentGraph.headerProvider::get, appComponentGraph.sessionCache::get,
        appComponentGraph.pollProvider::get, appComponentGraph.retryProvider::get, appComponentGraph.networkClient::get);
    // The preference manager is read through a method reference, so each access goes back to the
    // service component.
    this.storeComponent = new GraphStoreComponent(serviceComponent::getPreferenceManager);
    this.mapLauncherProvider = Memoizer.memoize(MapLauncher::new);
    // The code store joins codes through the graph's API client (the session's connection).
    this.codeStoreProvider = Memoizer.memoize(() -> {
      CodeStore store = new CodeStore();
      // The referral repository reads the service component's repository service when the first
      // store is built.
      store.referrals = new app.presenters.ReferralRepository(serviceComponent.repository.service);
      return store;
    });
    // Safe to reference core here because core is assigned earlier in the constructor and the
    // lambda runs only on get.
    this.trackerProvider = () -> new Tracker(core.trackerConfig());
    // Takes the service component's context at construction, so it keeps that context for its
    // lifetime.
    this.locationSource = new ProcessorLocationProvider(serviceComponent.context);
    this.session = serviceComponent;
    this.services = serviceComponent;
    this.reviewComponent = serviceComponent;
    // The authenticator is reached through a method reference and read when resources ask for it.
    this.resourceComponent = new ResourceComponent(serviceComponent::getAuthenticator);
    // All three session clients below cast coreProvider's value to HandlerRegistry on their first
    // get. If the core binding holds a different type, that first get throws ClassCastException.
    this.paymentApiProvider = Memoizer.memoize(() -> new app.paymentapi.SessionPaymentApi((HandlerRegistry) serviceComponent.coreProvider.get()));
    this.streamClientProvider = Memoizer.memoize(() -> new app.client.SessionOrderStreamClient((HandlerRegistry) serviceComponent.coreProvider.get()));
    this.pricingClientProvider = Memoizer.memoize(() -> new pricingclient.PricingClient(
        new pricingclient.SessionPricingApi((HandlerRegistry) serviceComponent.coreProvider.get())));
    // The screens' order record and the activity on screen are read when a screen asks for them.
    this.activityComponent = new app.activity.ActivityComponent(serviceComponent::getOrderRepository,
        serviceComponent.context::getAnalytics, serviceComponent::getDateManager,
        () -> new app.ui.binding.ViewBinder(serviceComponent.context.navigator.currentActivity, android.R.id.content));
  }

  /** Apple Pay payments of an order, over the payment module's configuration, and its payment selection (the card index's cards). */
  public final fw.ApplePayProcessor createUpdater() {
    // Builds a new payment processor on every call. It pairs a state wrapper over
    // paymentModuleConfig with the graph's network client, read as a GroupCache.
    return new fw.ApplePayProcessor(new FacebookState(paymentModuleConfig, 0), (app.dispatch8.GroupCache) appComponentGraph.networkClient.get());
  }

  /** The service component's order repository, held for an order screen. */
  public final FacebookState getOrderRepository() {
    // Calls getOrderRepository on each call and wraps the result in a new state wrapper.
    return new FacebookState(serviceComponent.getOrderRepository(), 0);
  }

  /** The app module's formatter (the service component's), held for a screen. */
  public final FacebookState createFormatter() {
    return new FacebookState(serviceComponent.appModule, 0);
  }

  /** The rider's credit (the app's wallet balance) for the pickup screen, held as its helper. */
  public final com.google.android.material.datepicker.i_2 createCalendarHelper() {
    // The wallet store is read through the context's app component each time this method runs.
    return new com.google.android.material.datepicker.i_2(
        new app.sync.WalletCreditSource(serviceComponent.context.appComponent.walletStore()), 0);
  }

  /** The wallet's balance and limits (the app's wallet store), for the wallet screen. */
  public final app.balance.WalletBalance createSettingsStore() {
    // A new WalletBalance per call, over the wallet store that the app component returns at that
    // moment.
    return new app.balance.WalletBalance(serviceComponent.context.appComponent.walletStore());
  }

  /** The payment-method screen (flowHandler's, whose view emits PaymentMethodAction), for the payment-select presenters. */
  public final FlowHandler createProfileScreen() {
    // Delegates to flowHandler, so each call builds and binds a fresh FlowHandler.
    return flowHandler();
  }

  /** The coupons list (CouponsView, the coupons screen's view) that the coupon-picking screens show. */
  public final app.coupons.CouponsView createHomeScreen() {
    // Reads the order repository again on each call, so a new view never reuses an earlier
    // repository reference.
    return new app.coupons.CouponsView(serviceComponent.getOrderRepository());
  }

  /** For the coupon-picking screens: M the user's coupons, L the one of an id (CouponsRequest through the session). */
  public final com.google.android.material.datepicker.i_2 createDialogFactory() {
    // An anonymous subclass that overrides two methods. Both overrides read sessionProvider on
    // every call instead of holding a registry.
    return new com.google.android.material.datepicker.i_2(sessionProvider, 21) {
      @Override
      public reactive.ActivityObservable M() {
        // Each call sends a new CouponsRequest through the session and maps the answer to its
        // coupons list, cast to CouponsResponse.
        return ((HandlerRegistry) sessionProvider.get()).session.request(new api.CouponsRequest())
            .map(answer -> ((api.CouponsResponse) answer).coupons).toObservable();
      }

      @Override
      public reactive.Single L(Object couponId) {
        // Fetches the full list and keeps the first coupon whose couponId equals the argument. A
        // null argument throws NullPointerException from equals, and when no coupon matches,
        // Optional.get throws NoSuchElementException inside the map.
        return ((HandlerRegistry) sessionProvider.get()).session.request(new api.CouponsRequest()).map(answer -> ((api.CouponsResponse) answer)
            .coupons.stream().filter(coupon -> couponId.equals(coupon.couponId)).findFirst().get());
      }
    };
  }

  /** The wallet's default-tip setting: the tip saved under "defaultTipsTag", 0.0 when none is saved, then each one saved. */
  @SuppressWarnings("unchecked")
  public final app.settings.SettingsSource createTipsSettings() {
    // The preferences are taken when this method runs, not when the returned source is used.
    app.prefs.Preferences prefs = serviceComponent.getPreferenceManager().preferences;
    // computeIfAbsent creates the "defaultTipsTag" subject only on the first request, so every
    // settings source built here shares one stream. A saved "2.5" maps to 2.5, an empty Optional
    // maps to "0" and gives 0.0, and a non-numeric string makes Double.valueOf throw
    // NumberFormatException.
    return () -> ((reactive.ActivityObservable) prefs.subjects.computeIfAbsent("defaultTipsTag", new app.messaging.OrderMapper(5, prefs, "defaultTipsTag")))
        .map(saved -> Double.valueOf(((java.util.Optional<String>) saved).orElse("0")));
  }

  /**
   * The tips model: the default tip (createTipsSettings) that an order's stream and the tips screen read. Its holder
   * keeps the preferences the tips screen saves a picked tip in, under the tag of the account the tip is for (its
   * tipsSource: none, the app's default).
   */
  public final app.validation.TipsModel createValidator() {
    // The module handle's supplier emits a single empty Optional, so the tips source it wraps
    // starts with no value.
    ComponentHolder tips = new ComponentHolder(new app.modules.ModuleHandle(() -> reactive.ActivityObservable.just(java.util.Optional.empty())));
    // The preferences are set after construction, so the holder must not read them in its
    // constructor.
    tips.preferences = serviceComponent.getPreferenceManager();
    // Builds a new settings source on each call. It still reads the shared tag subject that the
    // first createTipsSettings call stored.
    return new app.validation.TipsModel(tips, createTipsSettings().settings());
  }

  /** The wallet's summary loader, as summaryLoader() builds it. */
  public final SummaryLoader createSessionRepository() {
    // Each call runs the full summaryLoader chain again.
    return summaryLoader();
  }

  /**
   * The fares screen's component module (TariffPresenter reads its settings): the user's settings, the SOS phone
   * and whether fares are estimated, as the passenger properties the server pushed at sign-in say (none before).
   */
  public final SessionBridge createApiClient() {
    // The controller is read once per call. Its serverInfo is read inside the supplier, so each
    // settings request sees the properties sent most recently.
    app.messages.SessionController session = host.processor.locationService;
    return new SessionBridge(new modules.ComponentModule(new app.settings.SettingsProvider((java.util.function.Supplier) () -> {
      app.api.PassengerProperties properties = session.serverInfo;
      // When no properties have arrived yet, the phone is null and fare estimation is false.
      return new app.model.CustomerSettings(properties != null ? properties.emergencyPhone : null, properties != null && properties.fareEstimation);
    })));
  }

  /**
   * Resolves the registry when called, then wraps it in an adapter and a delegate adapter before
   * handing it to the bridge. summaryLoader builds the same chain.
   */
  public final SessionBridge sessionBridge() {
    // The host's provider is cast to ProviderSupplier, and its value is cast to HandlerRegistry.
    HandlerRegistry registry = (HandlerRegistry) ((ProviderSupplier) host.provider).get();
    HandlerRegistryAdapter factory = new HandlerRegistryAdapter(registry);
    DelegateAdapter adapter = new DelegateAdapter(factory);
    return new SessionBridge(adapter);
  }

  public final FacebookState registryFacebookState() {
    // The registry comes from coreProvider on each call and is wrapped in a cache holder and then
    // in two more wrappers.
    HandlerRegistry registry = (HandlerRegistry) serviceComponent.coreProvider.get();
    CacheHolder cache = new CacheHolder(registry);
    com.google.android.material.datepicker.i_2 adapter = new com.google.android.material.datepicker.i_2(cache, 10);
    return new FacebookState(adapter, 25);
  }

  public final SessionContext contentRepository() {
    // The multibound set is fetched anew on each call and checked for null before use.
    Set set = (Set) ((ProviderSupplier) multibindingHolder.servicesProvider).get();
    Preconditions.checkNotNull(set);

    Set services = (Set) set;
    AppComponentGraph graph = appComponentGraph;
    // Each graph binding is fetched and null-checked in turn. A null value stops the build at that
    // step.
    ContentBinding binding = (ContentBinding) graph.eventProvider.get();
    Preconditions.checkNotNull(binding);

    ItemCache itemCache = (ItemCache) graph.pipelineProvider.get();
    Preconditions.checkNotNull(itemCache);

    // buildMultiHolder is called once per invocation of this method.
    MultiHolder holder = host.buildMultiHolder();
    // Any value bound here could not be cast to the expected type.
    if (graph.networkGuard.get() != null) {
      throw new ClassCastException();
    }
    SessionLoader sessionLoader = (SessionLoader) graph.cacheProvider.get();
    Preconditions.checkNotNull(sessionLoader);
    // The constructor receives the set, the binding, the item cache, the holder and the session
    // loader in the order they were read.
    return new SessionContext(services, binding, itemCache, holder, sessionLoader);
  }

  /**
   * dialogProvider itself is handed over, not its value, so its get is not called while this
   * adapter is built.
   */
  public final com.google.android.material.datepicker.i_2 sourceCombinerAdapter() {
    // The combiner is looked up when first used (i_2.J), not when a screen is bound: the dialog
    // provider's binder (DependencyProvider kind 2) needs a config controller the graph doesn't make.
    return new com.google.android.material.datepicker.i_2(dialogProvider, 21);
  }

  /**
   * Builds the router over the order record, then fills its view's lists. getRouteInfo is called
   * once and its result is reused for every list below.
   */
  public final ScreenRouter screenRouter() {
      ServiceComponent component = serviceComponent;
      OrderRecord orderRecord = component.getOrderRepository();
      Preconditions.checkNotNull(orderRecord);
      ScreenRouter rule = new ScreenRouter(orderRecord, 1);
      RouteInfo info = rule.getRouteInfo();
      // The router's view is cast to ScreenRouterBindings, which is the only view type this method
      // can fill.
      app.coupons.ScreenRouterBindings presenter = (app.coupons.ScreenRouterBindings) rule.view;
      ListPresenter listPresenter = presenter.listPresenter;
      IconProvider textResolver = rule.textResolver;
      // The left-arrow and coupon icons are resolved through the router's own text resolver.
      listPresenter.setItems(textResolver.resolve("ARROW_LEFT"));
      presenter.listPresenter.setSubtitle(rule.context.current().getTitle());
      presenter.headerList.setItems(info.getHeaderItems());
      presenter.primaryAction.setItems(info.getPrimaryItems());
      presenter.cardList.setItems(textResolver.resolve("IC_COUPONS"));
      presenter.secondaryAction.setItems(info.getActions());
      // The footer is bound to a dispatcher that holds the router and the route info read above.
      presenter.footer.bind(new TaggedDispatcher(10, rule, info));
      ClockOffset clockOffset = component.getEventBus();
      Preconditions.checkNotNull(clockOffset);
      // The clock offset is set after the view is filled, so the bindings above run without it.
      rule.clockOffset = clockOffset;
      return rule;
  }

  public final ScreenFeature screenFeature() {
      OrderRecord instance = serviceComponent.getOrderRepository();
      Preconditions.checkNotNull(instance);
      ScreenFeature screenFeature = new ScreenFeature(instance, 0);
      // ensureModel's result is cast to ScreenFeatureBindings before its views are filled. Unlike
      // screenRouter, this method calls getRouteInfo once per use.
      app.feature.ScreenFeatureBindings screenViewState = (app.feature.ScreenFeatureBindings) screenFeature.ensureModel();
      screenViewState.toolbar.setItems(screenFeature.textResolver.resolve("ARROW_LEFT"));
      screenViewState.cardView.setItems(screenFeature.getRouteInfo().getCardItems());
      screenViewState.footerView.setItems(screenFeature.getRouteInfo().getFooterItems());
      screenViewState.toolbar.setSubtitle(screenFeature.context.current().getToolbarTitle());
      screenViewState.actionView.setSubtitle(screenFeature.getRouteInfo().getActionSubtitle());
      // The header is hidden and the status view disabled on every screen built here.
      screenViewState.header.setVisible(false);
      screenViewState.statusView.setEnabled(false);
      // The address formatter comes from settingsProvider, so every feature built here shares the
      // memoized instance.
      screenFeature.addressFormatter = (fw.AddressFormatter) settingsProvider.get();
      return screenFeature;
  }

  public final FlowHandler flowHandler() {
      OrderRecord instance = serviceComponent.getOrderRepository();
      Preconditions.checkNotNull(instance);
      // Creates a new FlowHandler over the current order record on every call. createProfileScreen
      // relies on this.
      FlowHandler rule = new FlowHandler(instance, 0);
      PaymentFlowState paymentState = (PaymentFlowState) rule.ensureModel();
      paymentState.summaryView.setItems(rule.getRouteInfo().buildEvents());
      paymentState.detailsView.setItems(rule.context.current().getDetails());
      // The action button's presenter holds the FlowHandler that this method returns.
      paymentState.actionButton.bind(new PaymentMethodPresenter(rule));
      return rule;
  }

  public final com.google.android.material.datepicker.i_2 requestFactoryAdapter() {
      // The auth token holder is null-checked before it is wrapped.
      app.sync.ComponentHolder componentHolder = serviceComponent.getAuthTokenProvider();
      Preconditions.checkNotNull(componentHolder);
      return new com.google.android.material.datepicker.i_2(componentHolder, 29);
  }

  public final DelegatingHandler delegatingHandler() {
      // Pairs the session registry with the crypto provider's TimeSyncer, then wraps the pair
      // twice before returning the handler.
      HandlerRegistry registry = (HandlerRegistry) sessionProvider.get();
      TimeSyncer syncer = (TimeSyncer) serviceComponent.cryptoProvider.get();
      Preconditions.checkNotNull(syncer);
      MultiTypeWrapper wrapper = new MultiTypeWrapper(registry, syncer);
      ProxyHolder proxyHolder = new ProxyHolder(wrapper, 18);
      return new DelegatingHandler(proxyHolder, 19);
  }

  public final Pipeline pipeline() {
      // orderProvider is memoized, so every pipeline shares its ClientHolder while receiving the
      // executor returned at call time.
      ClientHolder clientHolder = (ClientHolder) orderProvider.get();
      Clock clock = serviceComponent.getTaskExecutor();
      Preconditions.checkNotNull(clock);
      return new Pipeline(clientHolder, clock);
  }

  public final com.google.firebase.messaging.s_2 messagingComponent() {
      AppComponentGraph graph = this.appComponentGraph;
      // The guard is checked before any provider is read, so a bound guard value ends the call
      // with no lookups.
      if (graph.networkGuard.get() != null) {
        throw new ClassCastException();
      }
      SessionLoader sessionLoader = (SessionLoader) graph.cacheProvider.get();
      Preconditions.checkNotNull(sessionLoader);
      // Reads the checkout and order providers after the session loader has been null-checked.
      ApiHolder apiHolder = (ApiHolder) checkoutProvider.get();
      ClientHolder clientHolder = (ClientHolder) orderProvider.get();
      com.google.firebase.messaging.s_2 s = new com.google.firebase.messaging.s_2();
      s.d = null;
      s.a = sessionLoader;
      s.b = apiHolder;
      s.c = clientHolder;
      return s;
  }

  /**
   * One call runs buildMultiHolder three times, here and inside contentRepository and
   * paymentFlowCoordinator through walletRepository. It also fetches the multibound set twice.
   */
  public final SummaryLoader summaryLoader() {
      Object logger = SummaryLoader.LOG;
      Wiring host = this.host;
      HandlerRegistry handlerRegistry = (HandlerRegistry) ((ProviderSupplier) host.provider).get();
      HandlerRegistryAdapter handlerFactory = new HandlerRegistryAdapter(handlerRegistry);
      DelegateAdapter delegateAdapter = new DelegateAdapter(handlerFactory);
      MultiHolder multiHolder = host.buildMultiHolder();
      // The wallet repository is built after the holder, so the graph's bindings are resolved in
      // that order.
      WalletRepository walletRepository = walletRepository();
      SummaryLoader summaryLoader = new SummaryLoader(delegateAdapter, multiHolder, walletRepository);
      return summaryLoader;
  }

  public final ProviderHolder providerHolder() {
      ServiceComponent component = serviceComponent;
      PreferenceStore preferenceStore = component.getPreferenceManager();
      // The preference store and the notification manager are null-checked before they are joined
      // under the relay.
      Preconditions.checkNotNull(preferenceStore);
      NotificationManager manager = (NotificationManager) component.networkProvider.get();
      Preconditions.checkNotNull(manager);
      NotificationRelay relay = new NotificationRelay(manager);
      MultiHolder multiHolder1 = new MultiHolder(2, preferenceStore, relay);
      HitSettingsHandler hitSettingsHandler = appComponentGraph.createTransportFactory();
      ProviderHolder providerHolder1 = new ProviderHolder();
      // Holds the five account types in a fixed order: CREDIT_CARD first, CASH third and
      // CORPORATE_ACCOUNT last.
      AccountType[] accountTypeArr = new AccountType[5];
      AccountType accountType = AccountType.TERMINAL;
      AccountType accountType2 = AccountType.CORPORATE_ACCOUNT;
      accountTypeArr[0] = AccountType.CREDIT_CARD;
      accountTypeArr[1] = AccountType.APPLE_PAY;
      accountTypeArr[2] = AccountType.CASH;
      accountTypeArr[3] = accountType;
      accountTypeArr[4] = accountType2;
      providerHolder1.accountTypes = accountTypeArr;
      providerHolder1.provider = multiHolder1;
      // The hit settings come from the graph's transport factory, which is called once per
      // providerHolder call.
      providerHolder1.hitSettings = hitSettingsHandler;
      return providerHolder1;
  }

  /**
   * factoryProvider is read on every invocation, and its result is wrapped twice, with the inner
   * state passed into the outer one.
   */
  public final FacebookState cachedFacebookState() {
      app.dispatch5.CacheHolder facebookState = (app.dispatch5.CacheHolder) serviceComponent.factoryProvider.get();
      FacebookState facebookStateRule = new FacebookState(facebookState, 5);
      // Its properties are the passenger's properties the server last sent (message 308, kept by the session).
      FacebookState facebookStateRule2 = new FacebookState(facebookStateRule, 27) {
          @Override
          public Object getProperties() {
              // serverInfo is read on every getProperties call, so the value returned is whatever
              // the location service holds at that moment.
              return serviceComponent.context.locationService.serverInfo;
          }
      };
      return facebookStateRule2;
  }

  public final MultiHolder placeMultiHolder() {
      // The place catalog comes from the memoized sessionStateProvider, so it is shared across
      // calls. The auth holder is read fresh on each call.
      PlaceCatalog placeCatalog = (PlaceCatalog) sessionStateProvider.get();
      app.sync.ComponentHolder componentHolder = serviceComponent.getAuthTokenProvider();
      Preconditions.checkNotNull(componentHolder);
      MultiHolder multiHolder = new MultiHolder(12, placeCatalog, componentHolder);
      return multiHolder;
  }

  public final SessionDependencies sessionDependencies() {
      // Both the auth holder and the executor are null-checked before the dependencies object is
      // built.
      SyncCoordinator userState = (SyncCoordinator) userProvider.get();
      ServiceComponent serviceComponent2 = serviceComponent;
      app.sync.ComponentHolder holder = serviceComponent2.getAuthTokenProvider();
      Preconditions.checkNotNull(holder);
      Clock clock = serviceComponent2.getTaskExecutor();
      Preconditions.checkNotNull(clock);
      return new SessionDependencies(userState, holder, clock);
  }

  public final TokenLoader tokenLoader() {
      Object token = TokenLoader.INSTANCE;
      PreferenceStore userProfile = serviceComponent.getPreferenceManager();
      Preconditions.checkNotNull(userProfile);

      // factoryProvider's value is cast to CacheHolder and paired with the preference store in one
      // holder.
      CacheHolder storePreferences = (CacheHolder) serviceComponent.factoryProvider.get();
      ComponentHolder componentHolder = new ComponentHolder(userProfile, storePreferences);
      return new TokenLoader(componentHolder);
  }

  public final StreamSource streamSource() {
      Object obj = StreamSource.DEFAULT;
      ServiceHolder sm = (ServiceHolder) bannerProvider.get();
      Object defaultScheduler = Scheduler.DEFAULT;

      // The session registry is wrapped in an adapter and then in a Scheduler.
      HandlerRegistry module = (HandlerRegistry) sessionProvider.get();
      HandlerRegistryAdapter state = new HandlerRegistryAdapter(module);
      Scheduler messageService = new Scheduler(state, 22);
      AppComponentGraph graph = appComponentGraph;
      // Unlike messagingComponent, this method reads and null-checks the session loader before it
      // checks the guard.
      SessionLoader sessionLoader = (SessionLoader) graph.cacheProvider.get();
      Preconditions.checkNotNull(sessionLoader);

      if (graph.networkGuard.get() != null) {
        throw new ClassCastException();
      }
      return new StreamSource(sm, messageService, sessionLoader);
  }

  /**
   * Reads the graph's bindings in constructor order, and each checkNotNull stops the build at the
   * first missing one. The guard check comes after createReporter, so the reporter is created even
   * when the guard then throws.
   */
  public final PaymentFlowCoordinator paymentFlowCoordinator() {
      AppComponentGraph graph = appComponentGraph;
      ItemCache itemCache = (ItemCache) graph.pipelineProvider.get();
      Preconditions.checkNotNull(itemCache);
      MultiHolder multiHolder = host.buildMultiHolder();
      FeedCoordinator feedCoordinator = (FeedCoordinator) graph.dispatchProvider.get();
      Preconditions.checkNotNull(feedCoordinator);
      SessionLoader sessionLoader = (SessionLoader) graph.cacheProvider.get();
      Preconditions.checkNotNull(sessionLoader);
      ContentIndex contentIndex = (ContentIndex) graph.headerProvider.get();
      Preconditions.checkNotNull(contentIndex);
      BaseHost baseHost = graph.createReporter();
      // A new AnimationStyle is built on each call.
      AnimationStyle animationStyle = new AnimationStyle(7);

      if (graph.networkGuard.get() != null) {
        throw new ClassCastException();
      }

      StateLoader stateLoader = (StateLoader) graph.queueProvider.get();
      Preconditions.checkNotNull(stateLoader);

      ProfileLoader profileLoader = (ProfileLoader) graph.connectionProvider.get();
      Preconditions.checkNotNull(profileLoader);

      ChannelLoader channelLoader = (ChannelLoader) graph.sessionCache.get();
      Preconditions.checkNotNull(channelLoader);

      RecordLoader recordLoader = (RecordLoader) graph.pendingProvider.get();
      Preconditions.checkNotNull(recordLoader);

      AssetLoader assetLoader = (AssetLoader) graph.pollProvider.get();
      Preconditions.checkNotNull(assetLoader);

      LookupIndex lookupIndex = (LookupIndex) graph.retryProvider.get();
      Preconditions.checkNotNull(lookupIndex);
      // couponProvider is memoized, so each coordinator shares one RetryPolicy.
      RetryPolicy retryPolicy = (RetryPolicy) couponProvider.get();
      SessionHolder factory = (SessionHolder) serviceComponent.resourcesProvider.get();
      Preconditions.checkNotNull(factory);
      // The fifteen arguments follow the order of the lookups above, with multiHolder second and
      // the service component's session holder last.
      return new PaymentFlowCoordinator(itemCache, multiHolder, feedCoordinator, sessionLoader, contentIndex, baseHost, animationStyle, stateLoader, profileLoader, channelLoader, recordLoader, assetLoader, lookupIndex, retryPolicy, factory);
  }

  /**
   * Each call builds a new SessionContext and PaymentFlowCoordinator through their own methods.
   * The graph providers and host.buildMultiHolder() therefore run again for each of them, and the
   * networkGuard check runs twice before this method reaches its own lookups.
   */
  public final WalletRepository walletRepository() {
      // The set is fetched here and again inside contentRepository, so one call reads the
      // multibinding twice.
      Set set = (Set) ((ProviderSupplier) multibindingHolder.servicesProvider).get();
      Preconditions.checkNotNull(set);
      Set providers = (Set) set;
      // Both nested factories run before this method's own lookups, so their failures surface
      // first.
      SessionContext contentRepository = contentRepository();
      PaymentFlowCoordinator paymentFlowCoordinator = paymentFlowCoordinator();
      AppComponentGraph graph = this.appComponentGraph;
      ItemCache itemCache = (ItemCache) graph.pipelineProvider.get();
      Preconditions.checkNotNull(itemCache);
      SessionLoader sessionLoader = (SessionLoader) graph.cacheProvider.get();
      Preconditions.checkNotNull(sessionLoader);
      // Each graph value is wrapped as soon as it passes its null check.
      HitSettingsHandler hitSettingsRule = new HitSettingsHandler(sessionLoader);

      ContentIndex contentIndex = (ContentIndex) graph.headerProvider.get();
      Preconditions.checkNotNull(contentIndex);
      HitSettingsHandler hitSettingsRule2 = new HitSettingsHandler(contentIndex);

      StateLoader stateLoader = (StateLoader) graph.queueProvider.get();
      Preconditions.checkNotNull(stateLoader);
      // The indexed wrappers carry fixed tags, and each tag is tied to the lookup it wraps.
      IndexedWrapper nameIdentityRule = new IndexedWrapper(stateLoader, 22);

      ProfileLoader profileLoader = (ProfileLoader) graph.connectionProvider.get();
      Preconditions.checkNotNull(profileLoader);
      IndexedWrapper nameIdentityRule2 = new IndexedWrapper(profileLoader, 20);

      ChannelLoader channelLoader = (ChannelLoader) graph.sessionCache.get();
      Preconditions.checkNotNull(channelLoader);
      HitSettingsHandler hitSettingsRule3 = new HitSettingsHandler(channelLoader);

      RecordLoader recordLoader = (RecordLoader) graph.pendingProvider.get();
      Preconditions.checkNotNull(recordLoader);
      HitSettingsHandler hitSettingsRule4 = new HitSettingsHandler(recordLoader);

      AssetLoader assetLoader = (AssetLoader) graph.pollProvider.get();
      Preconditions.checkNotNull(assetLoader);
      HitSettingsHandler hitSettingsRule5 = new HitSettingsHandler(assetLoader);

      LookupIndex lookupIndex = (LookupIndex) graph.retryProvider.get();
      Preconditions.checkNotNull(lookupIndex);
      IndexedWrapper nameIdentityRule3 = new IndexedWrapper(lookupIndex, 24);

      // The constructor receives the set, the two nested results and the item cache, followed by
      // the eight wrappers in the order they were built.
      WalletRepository walletRepository = new WalletRepository(providers, contentRepository, paymentFlowCoordinator, itemCache, hitSettingsRule, hitSettingsRule2, nameIdentityRule, nameIdentityRule2, hitSettingsRule3, hitSettingsRule4, hitSettingsRule5, nameIdentityRule3);
      return walletRepository;
  }
}

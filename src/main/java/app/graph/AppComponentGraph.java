/*
 * Builds a hand-wired dependency graph. The constructor turns one ServiceComponent, one
 * ComponentHolder, one GeoCoder and a Formatter into provider fields, and the create methods call
 * get() on those providers to assemble session, payment, reporting and navigation objects.
 * Providers are chained: sessionManager feeds eight ComponentFactory providers and networkClient,
 * storeProvider feeds sessionManager and several SwitchingProviders, and every ComponentFactory
 * built in the constructor also receives clockSource. createMainState composes createSessionState
 * and createSessionContext, and createSessionContext and createReportSender each call
 * createReporter.
 */
package app.graph;

import analytics.session.SessionBridge;

import app.account.sync.PaymentFactory;
import app.account.sync.SessionModuleProvider;

import app.callbacks.BaseHost;
import app.callbacks.PaymentFlowCoordinator;
import app.callbacks.PaymentProvider;
import app.callbacks.ValidationService;
import app.callbacks.WalletRepository;

import app.component.ServiceComponent;
import app.component.SwitchingProvider;

import app.session.SessionHolder;

import app.dispatch8.ContentBinding;
import app.dispatch8.AssetLoader;
import app.dispatch8.ChannelLoader;
import app.dispatch8.ComponentFactory;
import app.dispatch8.ContentIndex;
import app.dispatch8.DependencyProvider;
import app.dispatch8.EventPipeline;
import app.dispatch8.FeedCoordinator;
import app.dispatch8.GroupCache;
import app.dispatch8.ItemCache;
import app.dispatch8.LookupIndex;
import app.dispatch8.ProfileLoader;
import app.dispatch8.RecordLoader;
import app.dispatch8.SessionLoader;
import app.dispatch8.StateLoader;

import app.function.FunctionProvider;
import app.function.Functions;

import app.holder3.Delegate;

import app.messages.HandlerRegistry;

import app.misc.HitSettingsHandler;

import app.module.ProviderFactory;

import app.provider2.SwitchProvider;

import app.referrer.ReferrerHolder;

import app.tasks.ProviderFactory2;

import app.util3.ClockOffset;

import app.analytics.AnalyticsSink;

import cache.MapperDefaults;

import app.tasks.ComponentHolder;

import app.sync.SubjectProvider;

import app.ui.animation.AnimationStyle;

import app.holder4.MultiHolder;

import app.inject.ProviderSupplier;
import inject.Providers;

import java.util.Set;

import logging.Logger2;

import factories.Formatter;

import navigation.NavigationBuilder;
import navigation.NavigationView;

import core.Settings;

import options.Config;
import app.threeds.FeatureFlagReader;
import app.payment.Resolver;

import presenters.NavigationPresenter;

import reactive.Clock;

import app.di.ServiceProvider;

import sessions.SessionAdapter;

import core.Settings;

import state.SessionContext;

import session.SessionState;

import app.analytics.Analytics;

import geocoding.GeoCoder;

import utils.Utils;

public final class AppComponentGraph {
    public final ProviderSupplier dispatchProvider;
    public final ProviderSupplier eventProvider;

    public final ProviderSupplier headerProvider;
    public final ProviderSupplier menuProvider;

    public final ProviderSupplier stateListProvider;

    public final ProviderSupplier networkConfig;

    /**
     * Built from a SwitchingProvider at index 12 over appModule and pollingSource;
     * createSessionState and createSessionContext require its value to be null and throw
     * ClassCastException otherwise.
     */
    public final ProviderSupplier networkGuard;

    public final ProviderSupplier networkSource;
    public final p40.f_2 appProvider;
    /**
     * The ComponentHolder passed in; it supplies the Analytics and the MultiHolder used by the
     * create methods, and the HandlerRegistry read through storeProvider.
     */
    public final ComponentHolder dataStore;
    public final ProviderSupplier queueProvider;
    public final ProviderSupplier cacheProvider;
    public final ProviderSupplier connectionProvider;

    public final ProviderSupplier menuViewProvider;

    public final ProviderSupplier navigatorProvider;
    public final ProviderSupplier networkClient;
    public final LazyProvider pipelineWrapper;
    public final ProviderSupplier overlayProvider;
    public final app.factories.DependencyProvider pipelineAdapter;

    /**
     * The ServiceComponent passed in; the create methods read its referral tracker, event bus,
     * user service, task executor, error handler and resource and resolver providers directly, not
     * through this graph's provider fields.
     */
    public final ServiceComponent moduleConfig;

    public final ProviderSupplier pollProvider;

    public final ProviderSupplier pollingProvider;
    /** The app's own link base (the deep-link host's navigate URL); notification links on its host open in the app. */
    public final ProviderSupplier baseUrlProvider;

    /**
     * Index 8 ServiceProvider shared by pollingProvider, networkGuard, networkSource and
     * overlayProvider, which differ only in their switch index (21, 12, 13, 14).
     */
    public final ServiceProvider pollingSource;
    public final ProviderSupplier retryProvider;
    public final ServiceProvider menuSource;

    public final ProviderSupplier pendingProvider;

    public final ProviderSupplier pipelineProvider;
    public final ProviderSupplier schedulerSource;
    public final ProviderSupplier schedulerProvider;
    /**
     * The GeoCoder passed in; its pluginsProvider supplies the plugin Set, and its
     * eventHubProvider backs pipelineWrapper.
     */
    public final GeoCoder appComponent;

    public final ServiceProvider clockSource;

    /**
     * Holds the SessionModule built from storeProvider and the twelve pay-gate factories;
     * createReportSender casts its value to app.account.sync.SessionModule.
     */
    public final ProviderSupplier sessionManager;
    public final ProviderSupplier sessionCache;
    public final ServiceProvider sessionSource;
    public final ProviderSupplier stateProvider;
    public final ServiceProvider settingsSource;
    /**
     * LazyProvider of kind 0, so each get() reads the ComponentHolder's handlerRegistryProvider
     * and yields a HandlerRegistry.
     */
    public final LazyProvider storeProvider;

    public AppComponentGraph(Formatter appModule, FeatureFlagReader config, Resolver options, ServiceComponent serviceComponent, ComponentHolder componentHolder, GeoCoder transport) {
        this.moduleConfig = serviceComponent;
        this.dataStore = componentHolder;
        this.appComponent = transport;
        // Only the index argument tells these ServiceProviders apart, so changing 14, 15 or 9
        // rebinds every provider that reads sessionSource, settingsSource or clockSource.
        this.sessionSource = new ServiceProvider(serviceComponent, 14);
        PaymentFactory paymentFactory = new PaymentFactory(this.sessionSource, 0);
        this.settingsSource = new ServiceProvider(serviceComponent, 15);
        FunctionProvider functionProvider = new FunctionProvider(this.settingsSource, 0);
        this.clockSource = new ServiceProvider(serviceComponent, 9);
        ServiceProvider serviceProvider = new ServiceProvider(serviceComponent, 11);
        // stateProvider is the only consumer of the local paymentFactory, functionProvider and
        // index 11 ServiceProvider; createEventSender casts its value to EventPipeline.
        this.stateProvider = Providers.of(new ProviderFactory2(paymentFactory, functionProvider, this.clockSource, serviceProvider, 1));
        // Built before sessionManager, which takes it as its first argument. pipelineAdapter also
        // takes it directly, and eventProvider, schedulerSource and menuProvider take it through
        // SwitchingProviders.
        this.storeProvider = new LazyProvider(componentHolder, 0);
        // The twelve ProviderFactory instances below share this one appProvider and differ only in
        // their index. sessionManager takes them in its parameters' order (the split factory, 14, before the card one).
        // The payment messages' type registry that the pay-gate factories (ProviderFactory 10-21) read and write with.
        this.appProvider = Providers.of(new app.message.TypeRegistry());
        // Variable numbers do not follow the indexes: providerFactory4 holds 10 and
        // providerFactory7 holds 14, which matters for the argument order to
        // SessionModuleProvider.
        ProviderFactory providerFactory = new ProviderFactory(this.appProvider, 12);
        ProviderFactory providerFactory2 = new ProviderFactory(this.appProvider, 16);
        ProviderFactory providerFactory3 = new ProviderFactory(this.appProvider, 17);
        ProviderFactory providerFactory4 = new ProviderFactory(this.appProvider, 10);
        ProviderFactory providerFactory5 = new ProviderFactory(this.appProvider, 11);
        ProviderFactory providerFactory6 = new ProviderFactory(this.appProvider, 19);
        ProviderFactory providerFactory7 = new ProviderFactory(this.appProvider, 14);
        ProviderFactory providerFactory8 = new ProviderFactory(this.appProvider, 21);
        ProviderFactory providerFactory9 = new ProviderFactory(this.appProvider, 15);
        ProviderFactory providerFactory10 = new ProviderFactory(this.appProvider, 13);
        ProviderFactory providerFactory11 = new ProviderFactory(this.appProvider, 20);
        ProviderFactory providerFactory12 = new ProviderFactory(this.appProvider, 18);
        // sessionManager backs the ComponentFactory providers below and networkClient.
        // createReportSender also reads its SessionModule.
        this.sessionManager = Providers.of(new SessionModuleProvider(this.storeProvider, providerFactory, providerFactory2, providerFactory3, providerFactory7, providerFactory4, providerFactory5, providerFactory6, providerFactory8, providerFactory9, providerFactory10, providerFactory11, providerFactory12));
        // These eight providers pair sessionManager with a different Functions binding and kind
        // (4, 7, 5, 2, 0, 11, 3, 8). Binding and kind must stay together, because the create
        // methods cast each result to one type: cacheProvider to SessionLoader, queueProvider to
        // StateLoader, sessionCache to ChannelLoader, and so on.
        this.sessionCache = Providers.of(new ComponentFactory(this.sessionManager, Providers.of(Functions.channelBinding), this.clockSource, 4));
        this.headerProvider = Providers.of(new ComponentFactory(this.sessionManager, Providers.of(Functions.contentBinding), this.clockSource, 7));
        this.queueProvider = Providers.of(new ComponentFactory(this.sessionManager, Providers.of(Functions.stateBinding), this.clockSource, 5));
        this.connectionProvider = Providers.of(new ComponentFactory(this.sessionManager, Providers.of(Functions.profileBinding), this.clockSource, 2));
        this.cacheProvider = Providers.of(new ComponentFactory(this.sessionManager, Providers.of(Functions.sessionBinding), this.clockSource, 0));
        this.pendingProvider = Providers.of(new ComponentFactory(this.sessionManager, Providers.of(Functions.recordBinding), this.clockSource, 11));
        this.pollProvider = Providers.of(new ComponentFactory(this.sessionManager, Providers.of(Functions.assetBinding), this.clockSource, 3));
        this.retryProvider = Providers.of(new ComponentFactory(this.sessionManager, Providers.of(Functions.lookupBinding), this.clockSource, 8));
        // LazyProvider of kind 1, so each get() reads the GeoCoder's eventHubProvider; it is the
        // base of pipelineProvider and, joined with storeProvider, of pipelineAdapter.
        this.pipelineWrapper = new LazyProvider(transport, 1);
        // Built on the GeoCoder's event hub rather than on sessionManager; createSessionState,
        // createSessionContext and createMainState all cast its value to ItemCache.
        this.pipelineProvider = Providers.of(new ComponentFactory(this.pipelineWrapper, Providers.of(Functions.itemBinding), this.clockSource, 10));
        this.pipelineAdapter = new app.factories.DependencyProvider(this.storeProvider, this.pipelineWrapper, 10);
        // Uses the default mapper with pipelineAdapter, which joins the handler registry and event
        // hub; createSessionContext reads its value as a FeedCoordinator.
        this.dispatchProvider = Providers.of(new ComponentFactory(this.pipelineAdapter, Providers.of(MapperDefaults.DEFAULT_MAPPER), this.clockSource, 9));
        ProviderSupplier eventEmitter = Providers.of(Functions.aggregatorBinding);
        // A DependencyProvider of kind 0 over the aggregator binding and the store's
        // SwitchingProvider at index 4; createSessionState reads its value as a ContentBinding.
        this.eventProvider = Providers.of(new DependencyProvider(eventEmitter, new SwitchingProvider(this.storeProvider, 4), this.clockSource, 0));
        this.pollingSource = new ServiceProvider(serviceComponent, 8);
        this.pollingProvider = Providers.of(new ProviderFactory(Providers.of(new app.factories.SwitchingProvider(appModule, this.pollingSource, 21)), 6));
        // Not wrapped in Providers.of, so each get() walks
        // serviceComponent.context.components.environment again and returns the navigate URL the
        // environment holds at that moment.
        this.baseUrlProvider = () -> serviceComponent.context.components.environment.getNavigateUrl();
        this.schedulerProvider = Providers.of(Functions.schedulerBinding);
        // Must follow schedulerProvider, which it takes as its first argument.
        this.schedulerSource = Providers.of(new ComponentFactory(this.schedulerProvider, Providers.of(new SwitchingProvider(this.storeProvider, 6)), this.clockSource, 6));
        this.networkGuard = Providers.of(new SwitchingProvider(appModule, this.pollingSource, 12));
        this.networkSource = Providers.of(new SwitchingProvider(appModule, this.pollingSource, 13));
        this.networkConfig = Providers.of(Functions.groupBinding);
        // Reuses sessionManager with the group binding at kind 1; createEventSink and
        // createTransportFactory each cast its value to GroupCache.
        this.networkClient = Providers.of(new ComponentFactory(this.sessionManager, this.networkConfig, this.clockSource, 1));
        // Draws on settingsSource and on ServiceProviders at indexes 10 and 13, not on
        // sessionManager.
        this.navigatorProvider = Providers.of(new DependencyProvider(Providers.of(new FunctionProvider(this.settingsSource, 1)), new app.factories.SwitchingProvider(new ServiceProvider(serviceComponent, 10), 12), new ServiceProvider(serviceComponent, 13), 1));
        Providers.of(new app.factories.SwitchingProvider(new PaymentFactory(this.sessionSource, 1), 17));
        this.menuProvider = Providers.of(new app.factories.SwitchingProvider(new SwitchingProvider(this.storeProvider, 5), 16));
        this.menuSource = new ServiceProvider(serviceComponent, 12);
        this.menuViewProvider = Providers.of(new app.factories.SwitchingProvider(appModule, this.menuSource, 22));
        // Joins menuSource, networkSource and two settingsSource switches (6 and 7), so
        // networkSource and menuSource must be built before it; createSessionContext reads its
        // value as an AnalyticsSink.
        this.stateListProvider = Providers.of(new ProviderFactory2(this.menuSource, this.networkSource, new SwitchProvider(this.settingsSource, 6), new SwitchProvider(this.settingsSource, 7), 2));
        this.overlayProvider = Providers.of(new SwitchingProvider(appModule, this.pollingSource, 14));
    }

    /**
     * Collects the plugin set, aggregator, item cache, MultiHolder and session loader into a new
     * SessionContext. The guard check runs before cacheProvider is read, so a non-null guard
     * throws before the session loader is fetched.
     */
    public final SessionContext createSessionState() {
        // The plugin set comes from the GeoCoder's pluginsProvider, not from a provider field of
        // this graph.
        Set set = (Set) ((ProviderSupplier) this.appComponent.pluginsProvider).get();
        Utils.requireNonNull(set);
        ContentBinding aggregator = (ContentBinding) this.eventProvider.get();
        ItemCache itemCache = (ItemCache) this.pipelineProvider.get();
        MultiHolder multiHolder = this.dataStore.getMultiHolder();
        // the guard binding is never expected to provide a value
        if (this.networkGuard.get() != null) {
            throw new ClassCastException();
        }
        SessionLoader sessionLoader = (SessionLoader) this.cacheProvider.get();
        return new SessionContext(set, aggregator, itemCache, multiHolder, sessionLoader);
    }

    /**
     * Makes a new BaseHost on each call. It wraps the referral tracker's HandlerRegistry in a
     * SessionAdapter and then a SessionBridge, and sets that bridge beside a class logger and the
     * ComponentHolder's Analytics.
     */
    public final BaseHost createReporter() {
        ServiceComponent serviceComponent = this.moduleConfig;
        HandlerRegistry handlerRegistry = serviceComponent.getReferralTracker();
        Utils.requireNonNull(handlerRegistry);
        SessionAdapter sessionAdapter = new SessionAdapter(handlerRegistry);
        SessionBridge sessionBridge = new SessionBridge(sessionAdapter);
        Analytics analytics = (Analytics) ((ProviderSupplier) this.dataStore.analyticsProvider).get();
        Utils.requireNonNull(analytics);
        // The host gets its logger, bridge and analytics by field assignment after construction,
        // so it is complete only after these three assignments.
        BaseHost logger = new BaseHost(0);
        logger.logger = Logger2.getLogger(BaseHost.class);
        logger.bridge = sessionBridge;
        logger.analytics = analytics;
        return logger;
    }

    /**
     * Pairs a fresh reporter with an AnimationStyle of kind 7, the sessionManager's SessionModule
     * wrapped in a Delegate of kind 13, and Analytics fetched again from the ComponentHolder.
     */
    public final PaymentProvider createReportSender() {
        BaseHost reporter = createReporter();
        AnimationStyle handler = new AnimationStyle(7);
        app.account.sync.SessionModule sessionState = (app.account.sync.SessionModule) this.sessionManager.get();
        Delegate delegate = new Delegate(sessionState, 13);
        Analytics analytics = (Analytics) ((ProviderSupplier) this.dataStore.analyticsProvider).get();
        Utils.requireNonNull(analytics);
        return new PaymentProvider(reporter, handler, delegate, analytics);
    }

    public final ValidationService createEventSender() {
        // stateProvider is the only path by which the payment factory and function provider built
        // in the constructor reach a sender.
        EventPipeline eventPipeline = (EventPipeline) this.stateProvider.get();
        ClockOffset clockOffset = this.moduleConfig.getEventBus();
        Utils.requireNonNull(clockOffset);
        return new ValidationService(21, eventPipeline, clockOffset, false);
    }

    /**
     * createEventSink and createTransportFactory each call networkClient.get() on their own; one
     * wraps the GroupCache in a ValidationService, the other in a HitSettingsHandler.
     */
    public final ValidationService createEventSink() {
        return new ValidationService((GroupCache) this.networkClient.get());
    }

    public final HitSettingsHandler createTransportFactory() {
        return new HitSettingsHandler((GroupCache) this.networkClient.get());
    }

    /**
     * Constructs the builder from the context's network Settings, the task executor Clock and the
     * user service. It then sets a theme config, sets the toolbar icon, the toolbar title and the
     * presenter's redo property through the builder's view, and finally attaches a Settings from
     * resolverProvider and the event bus offset.
     */
    public final NavigationBuilder createNavigationMenu() {
        ServiceComponent serviceComponent = this.moduleConfig;
        SubjectProvider credentialStore = serviceComponent.getUserService();
        Utils.requireNonNull(credentialStore);
        Clock clock = serviceComponent.getTaskExecutor();
        Utils.requireNonNull(clock);
        Settings networkClient = serviceComponent.context.getNetworkClient();
        Utils.requireNonNull(networkClient);
        NavigationBuilder navigationBuilder = new NavigationBuilder(networkClient, clock, credentialStore);
        navigationBuilder.themeConfig = new Config(28);
        // The builder's view is cast to NavigationView, so a builder holding another view type
        // fails here with ClassCastException.
        NavigationView navigationView = (NavigationView) navigationBuilder.view;
        navigationView.toolbar.setLeftIcon(navigationBuilder.iconResolver.resolve("ARROW_LEFT"));
        navigationView.toolbar.setTitle(navigationBuilder.titleSource.get().getTitle());
        NavigationPresenter presenter = navigationView.presenter;
        Integer redoValue = 4;
        presenter.redoProperty.setValue(redoValue);
        // A second Settings, read from resolverProvider and separate from the network client
        // Settings given to the constructor.
        Settings settingsStore = (Settings) serviceComponent.resolverProvider.get();
        Utils.requireNonNull(settingsStore);
        navigationBuilder.settings = settingsStore;
        ClockOffset clockOffset = serviceComponent.getEventBus();
        Utils.requireNonNull(clockOffset);
        navigationBuilder.clockOffset = clockOffset;
        return navigationBuilder;
    }

    /** A new code-entry screen session over the app's texts, on the task executor (as the form screens are built). */
    public final app.codeentry.CodeEntryPresenter presenter() {
        return new app.codeentry.CodeEntryPresenter(moduleConfig.getErrorHandler(), moduleConfig.getTaskExecutor());
    }

    /**
     * Gathers fifteen collaborators for a PaymentFlowCoordinator, passed positionally. It reads
     * the session loader and content index before the guard check, the reverse of
     * createSessionState, and builds its own reporter through createReporter.
     */
    public final PaymentFlowCoordinator createSessionContext() {
        ItemCache itemCache = (ItemCache) this.pipelineProvider.get();
        MultiHolder multiHolder = this.dataStore.getMultiHolder();
        FeedCoordinator feedCoordinator = (FeedCoordinator) this.dispatchProvider.get();
        SessionLoader sessionLoader = (SessionLoader) this.cacheProvider.get();
        ContentIndex contentIndex = (ContentIndex) this.headerProvider.get();
        BaseHost reporter = createReporter();
        AnimationStyle handler = new AnimationStyle(7);
        // the guard binding is never expected to provide a value
        if (this.networkGuard.get() != null) {
            throw new ClassCastException();
        }
        StateLoader stateLoader = (StateLoader) this.queueProvider.get();
        ProfileLoader profileLoader = (ProfileLoader) this.connectionProvider.get();
        ChannelLoader channelLoader = (ChannelLoader) this.sessionCache.get();
        RecordLoader recordLoader = (RecordLoader) this.pendingProvider.get();
        AssetLoader assetLoader = (AssetLoader) this.pollProvider.get();
        LookupIndex lookupIndex = (LookupIndex) this.retryProvider.get();
        AnalyticsSink authConfig = (AnalyticsSink) this.stateListProvider.get();
        // The SessionHolder comes from the module's resourcesProvider and is checked non-null
        // before it is passed on.
        SessionHolder scheduleSource = (SessionHolder) this.moduleConfig.resourcesProvider.get();
        Utils.requireNonNull(scheduleSource);
        return new PaymentFlowCoordinator(itemCache, multiHolder, feedCoordinator, sessionLoader, contentIndex, reporter, handler, stateLoader, profileLoader, channelLoader, recordLoader, assetLoader, lookupIndex, authConfig, scheduleSource);
    }

    /**
     * Builds the top-level WalletRepository. It fetches the plugin set, calls createSessionState
     * and createSessionContext, then wraps each of the eight sessionManager-backed loaders: five
     * in HitSettingsHandler and three in ReferrerHolder with kinds 22, 20 and 24. Every provider
     * read here is read again inside the two nested create methods.
     */
    public final WalletRepository createMainState() {
        Set set = (Set) ((ProviderSupplier) this.appComponent.pluginsProvider).get();
        Utils.requireNonNull(set);
        return new WalletRepository(set, createSessionState(), createSessionContext(), (ItemCache) this.pipelineProvider.get(), new HitSettingsHandler((SessionLoader) this.cacheProvider.get()), new HitSettingsHandler((ContentIndex) this.headerProvider.get()), new ReferrerHolder((StateLoader) this.queueProvider.get(), 22), new ReferrerHolder((ProfileLoader) this.connectionProvider.get(), 20), new HitSettingsHandler((ChannelLoader) this.sessionCache.get()), new HitSettingsHandler((RecordLoader) this.pendingProvider.get()), new HitSettingsHandler((AssetLoader) this.pollProvider.get()), new ReferrerHolder((LookupIndex) this.retryProvider.get(), 24));
    }
}

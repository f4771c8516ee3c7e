package app.component;

import app.processor.Processor;

import app.sync.ComponentHolder;
import app.sync.PreferenceStore;
import app.sync.RepositoryContext;
import app.sync.SubjectProvider;

import app.tasks.ProviderFactory;

import app.util3.ClockOffset;

import state.AppState;

import bindings.IndexedBinding;

import app.resolve.LocationCallbackRemover;

import app.delegate.RecaptchaClient;

import config.ConfigStore;

import core.Settings;

import data.Database;

import app.phone.metadata.InstanceProvider;
import app.inject.ProviderSupplier;
import app.phone.metadata.Scoped;

import app.errors.ErrorHandler;

import factories.CompositeFactory;
import factories.ModuleFactory;
import factories.RegistryView;
import factories.RegistryWrapper;

import linking.ChainedProvider;
import app.factories.DependencyProvider;
import app.component.SwitchingProvider;

import app.location.LocationFetcher;

import factories.Formatter;

import app.context.OrderContext;

import app.text2.PhoneNumberResolver;

import app.core.OrderRecord;

import app.messages.HandlerRegistry;

import app.state.FacebookState;

import statics.StaticProviders;

import strings.LocalizedStrings;

import app.wrap.TaggedWrapper;

import reactive.Clock;

import app.session2.UiComponent;

import linking.ChainedProvider;

import app.phone.PhoneCaller;
import app.holder4.Store;
import app.tasks.Repository;
import app.tasks3.ThrottleState;
import appcontext.AppContextHolder;
import app.account.AccountRepository;
import app.api.PassengerProperties;
import app.callbacks.BaseHost;
import app.modules.AppModule;
import app.state.UserProperties;
import app.storage.DataModule;

/**
 * Wires all providers once in the constructor. Each getter reads one of them and casts the result,
 * so a binding of the wrong type fails with ClassCastException at the getter, not during
 * construction.
 */
public final class ServiceComponent {

    public final Processor context;
    public final Formatter appModule;
    public final InstanceProvider scope;
    public final ProviderSupplier settingsProvider;
    public final ProviderSupplier serviceProvider;
    public final ProviderSupplier prefsProvider;
    public final ProviderSupplier coreProvider;
    public final CompositeFactory pipeline;
    public final ProviderSupplier clientProvider;
    public final ProviderSupplier sessionProvider;
    public final ProviderSupplier tokenProvider;
    public final ProviderSupplier cacheProvider;
    public final ProviderSupplier storageProvider;
    public final ProviderSupplier analyticsProvider;
    public final ProviderSupplier listenerProvider;
    public final ProviderSupplier locationProvider;
    public final ProviderSupplier mediaProvider;
    public final ProviderSupplier notificationProvider;
    public final ProviderSupplier sharedPrefsProvider;
    public final ProviderSupplier dispatcherProvider;
    public final ProviderSupplier networkProvider;
    public final ProviderSupplier resolverProvider;
    public final ProviderSupplier authProvider;
    public final ChainedProvider lazyProvider;
    public final ProviderSupplier workerProvider;
    public final ModuleFactory baseProvider;
    public final ProviderSupplier accountProvider;
    public final ProviderSupplier loggerProvider;
    public final ProviderSupplier dialogProvider;
    public final ProviderSupplier cryptoProvider;
    public final ProviderSupplier stringsProvider;
    public final ProviderSupplier resourcesProvider;
    public final ProviderSupplier pageProvider;
    public final ProviderSupplier uiProvider;
    public final ProviderSupplier timerProvider;
    public final ProviderSupplier factoryProvider;
    /** The wallet's transactions module (its repository and the cached source screens watch), made once. */
    public final ProviderSupplier transactionsProvider;
    /** The session's API for order-changing screens, under the two names they read it by. */
    public final SessionModule sessionModule;
    public final SessionModule settingsModule;
    /** The store paired with its throttle state, made once for the whole graph. */
    public final Repository repository = new Repository(new Store(), new ThrottleState());
    /** The app configuration whose settings option a pickup search reads, made once. */
    public final config.ConfigHolder configHolder = new config.ConfigHolder();
    /** The referral code the app was opened with, kept until the profile screen uses it: one store for the graph. */
    public final ProviderSupplier referralStoreProvider = Scoped.wrap(app.args.ReferralStore::new);
    /** The user's account store over the graph's API client, made once. */
    public final AccountRepository accountRepository;
    /** What the profile screen reads as the component's parent: the app module of the graph. */
    public final Parent parent;
    /** The phone code and contact pickers: both open their screen as a child of the caller. */
    public final DataModule dataModule = new DataModule() {
        @Override
        public BaseHost phoneCodeSelector() {
            return pickerHost();
        }

        @Override
        public BaseHost contactSelector() {
            return pickerHost();
        }
    };


    /**
     * Order matters: every provider is built from suppliers assigned above it. Moving a line above
     * its inputs would pass null, because this.field reads as null before it is assigned.
     */
    public ServiceComponent(ErrorHandler errorHandler, Formatter appModule, Processor context) {
        this.context = context;
        repository.service = (app.network.ApiClient) context.components.configStore.get();
        this.appModule = appModule;
        this.scope = InstanceProvider.of(context);
        // The processor's address look-up (its geocoder chain), which getCurrentUser hands out: read
        // at each call, as the processor makes it only after this component.
        this.settingsProvider = () -> ((Processor) this.scope.get()).emitter;
        this.serviceProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 19));
        this.prefsProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 13));
        ProviderSupplier registrySource = Scoped.wrap(new ModuleFactory(appModule, this.scope, 28));
        // core is the registry supplier that pipeline, tokenProvider, dispatcher, worker, lazy and
        // base all build on, so it must exist before any of them.
        ProviderSupplier core = Scoped.wrap(new IndexedBinding(appModule, registrySource, 8));
        this.coreProvider = core;
        // pipeline is kept as a bare CompositeFactory; only clientProvider, which is built on it,
        // goes through Scoped.wrap.
        this.pipeline = new CompositeFactory(this.prefsProvider, core, this.serviceProvider);
        ProviderSupplier clientDefaults = Scoped.wrap(StaticProviders.forClient);
        this.clientProvider = Scoped.wrap(new ProviderFactory(this.pipeline, clientDefaults, 1));
        ProviderSupplier sessionSource = Scoped.wrap(new ModuleFactory(appModule, this.scope, 22));
        ProviderSupplier wrappedSession = Scoped.wrap(new ChainedProvider(sessionSource, 5));
        this.sessionProvider = Scoped.wrap(new IndexedBinding(wrappedSession, 7));
        ModuleFactory tokenSource = new ModuleFactory(core, 2);
        this.tokenProvider = Scoped.wrap(new ChainedProvider(tokenSource, 7));
        this.cacheProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 20));
        this.storageProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 18));
        this.analyticsProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 15));
        // storageProvider and analyticsProvider must be assigned before this factory is built; the
        // factory is stored only in its wrapped form.
        ProviderSupplier listenerFactory = new CompositeFactory(appModule, this.storageProvider, this.analyticsProvider, this.serviceProvider);
        this.listenerProvider = Scoped.wrap(listenerFactory);
        this.locationProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 14));
        this.mediaProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 24));
        this.notificationProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 16));
        this.sharedPrefsProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 12));
        // Two ChainedProvider layers sit over core's source; only the outer one is wrapped and
        // kept.
        ModuleFactory dispatcherSource = new ModuleFactory(core, 4);
        ChainedProvider dispatcherChain = new ChainedProvider(dispatcherSource, 8);
        ProviderSupplier dispatcher = Scoped.wrap(new ChainedProvider(dispatcherChain, 25));
        this.dispatcherProvider = dispatcher;
        Scoped.wrap(new ModuleFactory(appModule, this.scope, 10));
        this.networkProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 26));
        Scoped.wrap(new ModuleFactory(appModule, this.scope, 21));
        this.resolverProvider = Scoped.wrap(new SwitchingProvider(appModule, this.scope, 2));
        this.authProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 27));
        Scoped.wrap(new ModuleFactory(appModule, this.scope, 25));
        Scoped.wrap(new ModuleFactory(appModule, this.scope, 23));
        Scoped.wrap(new ModuleFactory(appModule, this.scope, 29));
        ModuleFactory workerSource = new ModuleFactory(core, 3);
        ModuleFactory lazySource = new ModuleFactory(core, 1);
        // lazy stays unwrapped; the same instance feeds workerProvider and account and is stored
        // as lazyProvider.
        ChainedProvider lazy = new ChainedProvider(lazySource, 6);
        this.lazyProvider = lazy;
        this.workerProvider = Scoped.wrap(new DependencyProvider(workerSource, lazy, 7));
        // base also stays unwrapped and is shared by baseProvider and account.
        ModuleFactory base = new ModuleFactory(core, 0);
        this.baseProvider = base;
        ProviderSupplier accountDefaults = Scoped.wrap(StaticProviders.forAccount);
        ProviderSupplier account = Scoped.wrap(new CompositeFactory(base, lazy, accountDefaults));
        this.accountProvider = account;
        ProviderSupplier logger = Scoped.wrap(new ModuleFactory(appModule, this.scope, 9));
        this.loggerProvider = logger;
        Scoped.wrap(new ModuleFactory(appModule, this.scope, 8));
        this.dialogProvider = Scoped.wrap(new DependencyProvider(appModule, this.storageProvider, 8));
        this.cryptoProvider = Scoped.wrap(new SwitchingProvider(appModule, this.scope, 3));
        this.stringsProvider = Scoped.wrap(new SwitchingProvider(appModule, this.scope, 0));
        this.resourcesProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 17));
        this.pageProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 11));
        this.uiProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 7));
        this.timerProvider = Scoped.wrap(new ModuleFactory(appModule, this.scope, 6));
        this.factoryProvider = Scoped.wrap(new SwitchingProvider(appModule, this.scope, 1));
        this.transactionsProvider = Scoped.wrap(() -> {
            app.fetch.FetchSource source = new app.fetch.FetchSource(new app.fetch.FetchSource.Cache(), app.repos.TransactionsModule.class);
            return new app.repos.TransactionsModule(new app.transactions.TransactionRepository(
                    (app.dispatch8.FeedCoordinator) context.appComponent.orderRepository.dispatchProvider.get(), source), source);
        });
        this.sessionModule = new SessionModule(this);
        this.settingsModule = this.sessionModule;
        this.accountRepository = new AccountRepository(repository.service);
        this.parent = new Parent(new AppModule(this));
    }

    /** The parent side of the graph, as the profile screen reads it (parent.appModule). */
    public static final class Parent {
        public final AppModule appModule;

        public Parent(AppModule appModule) {
            this.appModule = appModule;
        }
    }

    /** A child-screen host as the controllers build theirs: the processor's screen factory, holder and navigator. */
    /** A host over the processor's child-screen factory; the contact's code screen (ScreenEventConsumer) reads it as a TransitionHost. */
    private BaseHost pickerHost() {
        return new app.dispatch9.TransitionHost(context.observableFactory, context.config, context.navigator);
    }

    /**
     * The passenger's settings around the account store (the parent holds it, as the referral
     * settings do); getState reads the properties the server last sent (message 308, kept by the
     * session): enabled, and the emergency phone. Before any arrive they are off with no phone.
     */
    public FacebookState getSettingsProvider() {
        return new FacebookState(new FacebookState(accountRepository, 5), 27) {
            @Override
            public UserProperties getState() {
                PassengerProperties properties = context.locationService.serverInfo;
                return properties == null ? new UserProperties(false, null)
                        : new UserProperties(properties.enabled, properties.emergencyPhone);
            }
        };
    }

    /** The profile screen's data source: the registry view holder, as getDateProvider gives it. */
    public com.google.android.material.datepicker.i_2 getDataSource() {
        return getDateProvider();
    }

    // Managed dependencies

    public com.google.android.material.datepicker.i_2 getDateManager() {
        // A new RegistryWrapper and two nested wrappers are made on every call around the registry
        // from coreProvider.
        HandlerRegistry manager = (HandlerRegistry) this.coreProvider.get();
        RegistryWrapper wrapper = new RegistryWrapper(manager);
        return new com.google.android.material.datepicker.i_2(new com.google.android.material.datepicker.i_2(wrapper, 9), 27);
    }

    public Database getDatabase() {
        // The three providers are read in this order on every call, and a new Database is built
        // each time.
        RepositoryContext repositoryContext = (RepositoryContext) this.clientProvider.get();
        PreferenceStore preferenceStore = (PreferenceStore) this.sessionProvider.get();
        ComponentHolder componentHolder = (ComponentHolder) this.tokenProvider.get();
        return new Database(repositoryContext, preferenceStore, componentHolder);
    }

    public LocalizedStrings getAuthenticator() {
        return (LocalizedStrings) this.dialogProvider.get();
    }

    /**
     * The session link's subject, read on every call through the processor's app component (whose
     * holder the processor sets).
     */
    public SubjectProvider getUserService() {
        return new SubjectProvider(context.appComponent);
    }

    public LocationFetcher getCurrentUser() {
        return (LocationFetcher) this.settingsProvider.get();
    }

    public AppState getAppState() {
        return (AppState) this.locationProvider.get();
    }

    public ConfigStore getConfigStore() {
        return (ConfigStore) this.analyticsProvider.get();
    }

    /** The app's icons by name, from its drawable resources. */
    public icons.IconProvider getNetworkClient() {
        return icons.ResourceIcons.INSTANCE;
    }

    public OrderContext getErrorHandler() {
        return (OrderContext) this.storageProvider.get();
    }

    public ComponentHolder getAuthTokenProvider() {
        return (ComponentHolder) this.tokenProvider.get();
    }

    public Clock getTaskExecutor() {
        return (Clock) this.serviceProvider.get();
    }

    public PhoneNumberResolver getSessionManager() {
        return (PhoneNumberResolver) this.mediaProvider.get();
    }

    public OrderRecord getOrderRepository() {
        return (OrderRecord) this.listenerProvider.get();
    }

    /**
     * A new view is made per call over the registry from coreProvider.
     */
    public RegistryView getAppContext() {
        HandlerRegistry manager = (HandlerRegistry) this.coreProvider.get();
        return new RegistryView(manager);
    }

    public HandlerRegistry getReferralTracker() {
        return (HandlerRegistry) this.coreProvider.get();
    }

    /** The settings store, as resolverProvider builds it (the processor's Settings). */
    public Settings getSettingsStore() {
        return (Settings) this.resolverProvider.get();
    }

    public ClockOffset getEventBus() {
        return (ClockOffset) this.authProvider.get();
    }

    public PreferenceStore getPreferenceManager() {
        return (PreferenceStore) this.sessionProvider.get();
    }

    /** The trip ratings' repository over the app's preferences (the review counters). */
    public app.reviews.ReviewRepository getReviewRepository() {
        return new app.reviews.ReviewRepository(getPreferenceManager());
    }

    public com.google.android.material.datepicker.i_2 getDateProvider() {
        HandlerRegistry manager = (HandlerRegistry) this.coreProvider.get();
        RegistryView registryView = new RegistryView(manager);
        return new com.google.android.material.datepicker.i_2(registryView, 11);
    }

    /**
     * Reads the page, ui and core providers and builds a fresh wrapper chain on each call.
     */
    public LocationCallbackRemover getNavigationManager() {
        RecaptchaClient recaptchaClient = (RecaptchaClient) this.pageProvider.get();
        UiComponent uiComponent = (UiComponent) this.uiProvider.get();
        HandlerRegistry manager = (HandlerRegistry) this.coreProvider.get();
        TaggedWrapper taggedWrapper = new TaggedWrapper(3, uiComponent, manager);
        FacebookState facebookState = new FacebookState(taggedWrapper, 6);
        return new LocationCallbackRemover(1, recaptchaClient, facebookState);
    }

    /** The pickup search's filter: a holder of the app configuration above. */
    public com.google.android.material.datepicker.i_2 createDateSelector() {
        return new com.google.android.material.datepicker.i_2(configHolder, 23);
    }

    /** The trip's order record, as getOrderRepository() reads it. */
    /**
     * A server session for the waypoint editor's loaders and resolver: a typed query resolves into the
     * addresses the server finds for it (AutocompleteRequest).
     */
    public devices.DeviceSession createDeviceSession() {
        return query -> {
            app.api.AutocompleteRequest request = new app.api.AutocompleteRequest();
            request.input = query;
            return context.locationService.request(request).map(answer -> ((app.api.AutocompleteResponse) answer).addresses);
        };
    }

    public OrderRecord getTrip() {
        return getOrderRepository();
    }

    public Repository getRepository() {
        return repository;
    }

    /** Calls, dials and texts through the application context. */
    /** The app's analytics, as the processor holds it. */
    public PhoneNumberResolver analytics() {
        return context.getAnalytics();
    }

    public PhoneCaller getMessenger() {
        return new PhoneCaller(AppContextHolder.context);
    }


    /** The profile requests' API (the contact change's code check, update and merge): sent through the account client. */
    public api.ApiService apiService() {
        return new api.ApiService(accountRepository.client::send);
    }

    /** The contact change's features: whether a merge asks for the account's password first. */
    public com.google.android.material.datepicker.i_2 featureConfig() {
        return new com.google.android.material.datepicker.i_2(new FeatureFlags(false), 0);
    }
}

/*
 * Wires the passenger app's runtime at construction and then serves location, session, controller
 * and connection requests. The constructor builds the dependency graph, the session manager, the
 * communication hub and, when a location provider exists, a ForkGraph-based location pipeline, and
 * finally installs a process-wide message descriptor registry. After construction, start() opens
 * the transition callbacks and attaches the network listener. Location updates arrive through
 * onLocation, which forwards raw readings, grows the vertex graph and emits on locationSubject.
 * The suspendFlags map, driven by setSuspended and resumeLocationCapture, decides when the warm-up
 * location source starts or stops.
 */
package app.processor;

import appcontext.AppContextHolder;
import strings.ResourceStrings;
import app.format.MoneyFormatter;
import app.format.NumberFormatter;
import android.app.UiModeManager;

import app.analytics.Analytics;

import app.network.ApiClient;

import reactive.Clock;
import reactive.Completable;

import backoff.BackoffPolicy;

import app.callbacks.Binder;

import analytics.AnalyticsBridge;

import builders.TaskBuilder;

import cache.CacheLoader;

import callbacks.SessionCallback;

import app.collections.SafeLazy;

import app.loader.ConfigMapper;

import app.transport.ConnectionListenerAdapter;
import app.transport.CommunicationClient;

import app.checkout.list.SwitchConsumer;

import app.messages.SessionController;

import controller.Binding;
import app.controller.Controller;

import app.dispatch5.AppComponents;
import app.dispatch5.CacheHolder;
import systemstate.SystemStateMonitor;
import app.dispatch5.ErrorLogManager;
import app.dispatch5.PermissionRequester;
import core.SessionCache;
import core.Settings;
import core.TargetProvider;
import app.dispatch5.ToggleState;

import app.data2.AddressGeocoder;
import app.data2.AppContextWrapper;
import app.data2.SessionStore;

import app.di.AppComponent;
import app.di.AppComponent2;

import app.resolve.LocationDispatcher;

import display.UiModeProvider;

import app.config2.AppConfig;

import app.errors.ErrorHandler;

import events.Event;
import events.EventSink;

import factories.Factory;
import factories.Formatter;

import app.location.CachingFetcher;
import app.location.LazyLocationProvider;
import app.location.LocationFetcher;

import functions.Action;

import geocoding.GeoCoder;

import geometry.DistanceUtils;

import graph.ForkGraph;
import app.graph2.GraphListener;
import app.graph2.LeafVertex;
import app.graph2.PruneTask;
import app.graph2.Vertex;
import graph.VertexList;
import app.graph2.VirtualRootVertex;

import app.misc.HitSettingsHandler;

import app.threeds.util.MultiHelper;

import app.session.SessionHolder;

import insights.AnalyticsInfo;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import eviction.ConnectionTask;

import app.location2.LocationListener;
import app.location2.LocationProvider;
import location.RawLocationSink;
import app.location2.WarmUpLocationSource;

import logging.Logger2;

import app.message.Address2;
import app.message.Location2;
import app.message.MyLocationNotification;
import app.message.Point2;

import modules.ProviderModule;

import app.navigation.PassengerNavigator;

import app.connectivity.NetworkMonitor;

import app.notifications.NotificationManager;

import navigation.ObservableFactory;

import operators.DelayedSingle;
import operators.Deferred;
import operators.SafeCompletable;

import app.context.OrderContext;

import app.payment3.PassengerAddCreditCardController;

import app.text2.PhoneNumberResolver;

import app.sync.PreferenceStore;

import protocol.MessageRegistry;
import protocol.SyntaxKind;

import prefs.backup.ProviderAdapter;

import app.delegate.RecaptchaClient;

import app.graph.AppComponentGraph;

import app.threeds.FeatureFlagReader;
import app.payment.Resolver;

import retry.RetryPolicy;

import schema.FieldDescriptor;
import schema.MessageDescriptor;

import scheduling.DelayedRunnable;

import app.session2.SessionManager;

import java.util.List;

import app.tasks3.AnnotationArgsVisitor;

import app.component.ServiceComponent;

import app.order.state.StateTracker;

import subjects.ValueSubject;
import app.streams.Stream2;

import app.timesync.TimeSyncer;

import app.tasks.ComponentHolder;

import app.data2.MainThreadHandler;

import app.storage.KeyValueStore;

import app.transition.TransitionListener;
import app.transition.VisibilityCallback;

import app.util3.ClockOffset;
import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.util3.LazyValue;
import app.util3.MapEntry;

import wiring.Wiring;

import app.holder4.MultiTypeWrapper;

import app.dispatch6.DelegatingAdapter;

/**
 * Implements LocationListener to take readings from WarmUpLocationSource and GraphListener to hear
 * ForkGraph events; the constructor registers this instance for both only when
 * components.paymentState yields a LocationProvider.
 */
public final class Processor implements LocationListener, GraphListener {
    public final Logger2 log = Logger2.forClass(Processor.class);

    public final ObservableFactory observableFactory;
    public final TimeSyncer sharedBuffer;
    public final ClockOffset locationSource;
    public final SessionController locationService;
    public final SessionCache cache;
    public final LazyLocationProvider sessionTracker;
    public final MainThreadHandler handler;
    public final PassengerNavigator navigator;
    public PassengerAddCreditCardController addCardController;
    public final ComponentHolder config;
    public final AppComponents components;
    public final OrderContext orderContext;
    /**
     * Looked up by getController; an id with no entry makes getController log an error and return
     * null, and the insertion order of the LinkedHashMap is the order the error message prints the
     * registrations in.
     */
    public final LinkedHashMap<Integer, Controller> controllers = new LinkedHashMap<>();
    /**
     * Gets every reading onLocation finishes with, whether or not it joined the graph, including
     * fake ones and readings that found no candidate parent.
     */
    public final Stream2 locationSubject = new Stream2();
    public final Stream2 stateSubject = new Stream2();
    /**
     * Maps a caller's tag to whether it wants capture active; setSuspended puts entries and
     * resumeLocationCapture removes them, and whether any value is TRUE is the argument passed to
     * WarmUpLocationSource.start.
     */
    public final HashMap<Object, Boolean> suspendFlags = new HashMap<>();
    /**
     * Taken from visitor.container and may be null, which start() checks before calling onOpen on
     * each entry.
     */
    public final ArrayList<TransitionListener> startCallbacks;
    public final KeyValueStore clock;
    public final List appSettings;
    public final CommunicationClient hub;
    public final ProviderAdapter emitter;
    public final AppComponent appComponent;
    /**
     * A HashSet, so registering the same callback twice makes registerListener call setEnabled
     * only the first time.
     */
    public final HashSet<VisibilityCallback> attachedListeners = new HashSet<>();
    public final SessionManager userSession;
    public final ConnectivityMonitor trackingController;
    public final ValueSubject disposables = ValueSubject.create();
    public final ConfigMapper executor;
    public final HitSettingsHandler trackingManager;
    public final WarmUpLocationSource authListener;
    public int status = 1;
    /**
     * Set as the NetworkMonitor's listener in start(), not in the constructor.
     */
    public final DelegatingAdapter stateListener = new DelegatingAdapter(this, 11);
    // The AES session key that the encryptor hands the server (getEncodedKey); pages the server
    // encrypts with it are opened with pageDecryptor (the redirect screen's encrypted page body).
    public final crypto.rsa.RsaEncryptor encryptor = new crypto.rsa.RsaEncryptor();
    public final crypto.AesDecryptor pageDecryptor = new crypto.AesDecryptor(encryptor.keyHolder);
    // The app's resources that screen presenters are built with.
    public final app.resources.ResourceProvider resources;
    /** The signed-in account and the personal-data consent's text, as PersonalDataConsentPresenter reads them. */
    public final app.profile.PersonalDataSources accounts = new app.profile.PersonalDataSources(), consent = accounts;
    /** The sign-in phone screen's SMS code requests: a request's key is "phone" and the number, which is sent as the code's target. */
    public final verification.PhoneVerificationManager verification;
    // The components the screens inject from (the controllers' and the sign-up screens').
    public final Injector injector;

    /**
     * Order matters here: appComponent must exist before verification captures it, userSession
     * before hub takes it, hub before trackingController, and the message registry and resources
     * come last. Every provider lookup casts its result, so a provider holding the wrong type
     * fails the construction with ClassCastException.
     */
    public Processor(ComponentHolder holder, AnnotationArgsVisitor visitor) {
        // Logs this instance and AppConfig.DEFAULT.view at debug level before any wiring.
        log.debug("Processor({}) {} initialization.", new Object[]{this, (String) AppConfig.DEFAULT.view});
        // Picks RetryPolicy when AppConfig.DEFAULT.retryOnFailure is set and BackoffPolicy
        // otherwise, both built with 29; the result goes into a static, so each new Processor
        // overwrites what the last one stored.
        com.bumptech.glide.d_2.f = AppConfig.DEFAULT.retryOnFailure
                ? new RetryPolicy(29)
                : new BackoffPolicy(29);
        config = holder;
        // The visitor's key, values and context are cast to the types this class expects; the same
        // visitor's container is read later for startCallbacks.
        navigator = (PassengerNavigator) visitor.key;
        observableFactory = new ObservableFactory(navigator);
        components = (AppComponents) visitor.values;
        // handler is read once here, while getHandler reads the settingsState provider again on
        // each call.
        handler = (MainThreadHandler) components.settingsState.get();
        appSettings = (List) visitor.context;
        orderContext = new OrderContext();
        // The texts and price formats of the app's locale, which the screens read from the context.
        orderContext.context = AppContextHolder.context;
        orderContext.strings = ResourceStrings.create(AppContextHolder.context);
        // The same strings object serves as the notification texts and, through the cast below, as
        // the common texts, so it must also implement CommonTexts or construction throws
        // ClassCastException.
        orderContext.notificationTexts = orderContext.strings;
        orderContext.commonTexts = (texts.CommonTexts) orderContext.strings;
        orderContext.moneyFormatter = MoneyFormatter.INSTANCE;
        orderContext.numberFormatter = NumberFormatter.DEFAULT;
        // Uses the default locale at construction time, so a locale change later is not seen by
        // this formatter.
        orderContext.dateFormatter = new app.format.DateFormatter(java.util.Locale.getDefault());
        // The wallet list's remove text first (SelectionScreenModel reads formats().get(0)).
        orderContext.formats = java.util.List.of(orderContext.strings.deleteTitle());
        // The cache is backed by the SessionStore held in components.pushRegistry and is kept in a
        // field and in a local that is reused below for the locationService wiring and the
        // profile.
        SessionCache cache = new SessionCache((SessionStore) components.pushRegistry.get());
        this.cache = cache;
        // This one TimeSyncer is shared: ClockOffset, locationService.timeSyncer,
        // userSession.timeSource and WarmUpLocationSource all get the same instance.
        sharedBuffer = new TimeSyncer();
        locationSource = new ClockOffset(sharedBuffer, components.sessionStore);
        clock = (KeyValueStore) components.feedbackState.get();
        // The Clock from promoState is read again for the session manager, the hub and
        // getLocationSettings, so all of them use whatever that provider returns.
        locationService = new SessionController((Clock) components.promoState.get());

        // Dependency graph assembly; the provider lookups are made for their side effects.
        AppComponent appComponent = new AppComponent();
        Factory factory = new Factory(28);
        Resolver resolver = new Resolver(26);
        MultiHelper multiHelper = new MultiHelper(11);
        // The chained assignment stores the GeoCoder on appComponent and in a local; the local is
        // later handed to AppComponent2.
        GeoCoder geoCoder = appComponent.geoCoder = new GeoCoder(factory, resolver, multiHelper, this);
        ErrorHandler errorHandler = new ErrorHandler(14);
        ServiceComponent component = new ServiceComponent(errorHandler, new Formatter(14), this);
        appComponent.serviceComponent = component;
        // These locals re-read the fields just assigned, so they hold the same ServiceComponent,
        // Wiring and GeoCoder that were built above.
        ServiceComponent wiringComponent = appComponent.serviceComponent;
        appComponent.locationStore = new Wiring(new TaskBuilder(26), wiringComponent);
        ServiceComponent serviceComponent = appComponent.serviceComponent;
        Wiring wiring = appComponent.locationStore;
        GeoCoder graphGeoCoder = appComponent.geoCoder;
        AppComponentGraph graph = new AppComponentGraph(new Formatter(24),
                new FeatureFlagReader(24),
                new Resolver(24),
                serviceComponent,
                wiring,
                graphGeoCoder);
        appComponent.orderRepository = graph;
        // The screens read the same graph as orderStateStore.
        appComponent.orderStateStore = graph;
        // SessionLink receives this Processor while many of its fields are still unassigned.
        appComponent.holder = new app.sync.SessionLink(this);
        ServiceComponent tripComponent = appComponent.serviceComponent;
        Wiring tripWiring = appComponent.locationStore;
        AppComponentGraph tripGraph = appComponent.orderRepository;
        // The trip repository takes the order graph and the geocoder, so it must be built after
        // both; it is then shared with the payment component and provides the ticker.
        AppComponent2 tripRepo = new AppComponent2(new ErrorHandler(8),
                new Binding(8),
                new ProviderModule(8),
                tripComponent,
                tripWiring,
                tripGraph,
                geoCoder);
        appComponent.tripRepository = tripRepo;
        components.payment = new app.payment.GraphPaymentComponent(tripRepo, locationService);
        appComponent.ticker = appComponent.tripRepository.pendingSource;
        this.appComponent = appComponent;
        // The lambda captures the local appComponent and drops the first five characters of the
        // request key before sending it as a PHONE value with purpose "login"; for example
        // "phone+15550100" becomes "+15550100".
        this.verification = new verification.PhoneVerificationManager(request -> appComponent.codeRequester()
                .requestCode(new app.data.TypedValue2(request.phone.substring("phone".length()), app.message.ContactType.PHONE), "login"));
        // The Injector gets this Processor while userSession, hub, trackingController and the
        // location fields are still unassigned.
        this.injector = new Injector(this);

        // The session controller shares the TimeSyncer, ClockOffset, main-thread handler, order
        // context and cache built above rather than making its own.
        this.locationService.timeSyncer = sharedBuffer;
        this.locationService.routeState = locationSource;
        this.locationService.handler = handler;
        this.locationService.driverInfo = orderContext;
        this.locationService.sessionCache = cache;
        // The source named in its address requests (none chosen yet).
        this.locationService.locationSource = new app.dispatch5.LocationSource();

        // Seeds the order context's profile from the session the cache holds at construction.
        orderContext.setProfile(cache.getSession());
        // The config store is cast to NetworkMonitor, so getConfigStore must return one here; the
        // clock-format value becomes the order context's unit.
        int unit = ((NetworkMonitor) getConfigStore()).uses24HourClock();
        OrderContext context = locationService.driverInfo;
        context.unit = unit;
        context.serialNumber = null;
        locationService.callback = new SessionCallback(locationService, 10);

        // Holds the trip state provider and a LazyProvider bound to this Processor with index 0;
        // the constructor does not read it again.
        sessionTracker = new LazyLocationProvider(components.tripState, new LazyProvider(this, 0));

        // Two PermissionSync listeners are added, one before and one after the fetcher chain is
        // built. Both go into locationService.pendingTasks.
        locationService.pendingTasks.add(new PermissionSync(this, 0));

        // Builds a chain in which emitter wraps AddressGeocoder, which wraps a CachingFetcher over
        // the booking-state LocationFetcher and an adapter around locationService.
        CachingFetcher fetcher = new CachingFetcher(
                (LocationFetcher) components.bookingState.get(),
                new ProviderAdapter(locationService));
        AddressGeocoder geocoder = new AddressGeocoder(fetcher);
        emitter = new ProviderAdapter(geocoder);

        locationService.pendingTasks.add(new PermissionSync(this, 1));

        // ── User session setup ──────────────────────────────────────────────
        Object buildNumber = SessionManager.BUILD_NUMBER;
        Clock sessionClock = (Clock) components.promoState.get();
        String apiClient = (String) components.apiClient.get();
        // The session manager takes the promoState Clock, the session controller and the string
        // from components.apiClient; the fields below complete it before any code reads them.
        userSession = new SessionManager(sessionClock, locationService, apiClient);
        ServiceComponent services = this.appComponent.serviceComponent;
        TargetProvider targetProvider = (TargetProvider) services.timerProvider.get();
        AnalyticsInfo analyticsInfo = (AnalyticsInfo) services.analyticsProvider.get();
        AnalyticsBridge analyticsBridge = new AnalyticsBridge(analyticsInfo, 25);
        PreferenceStore tokenPreferences = (PreferenceStore) services.sessionProvider.get();
        HitSettingsHandler preferenceHolder = new HitSettingsHandler(0);
        preferenceHolder.target = tokenPreferences;
        // computeIfAbsent creates the ANALYTICS_INFO_UPDATED_TAG subject only if none exists yet,
        // so a second construction reuses the one already stored in the preferences.
        tokenPreferences.preferences.subjects.computeIfAbsent("ANALYTICS_INFO_UPDATED_TAG", key -> ValueSubject.create());
        SessionHolder sessionHolder = new SessionHolder(3, analyticsBridge, preferenceHolder);
        // SessionManager.connect reads the installation id through session.
        sessionHolder.session = preferenceHolder;
        CacheHolder cacheHolder = (CacheHolder) services.factoryProvider.get();
        // The key store wraps the timer target provider, the session holder built above and the
        // CacheHolder from factoryProvider.
        userSession.keyStore = new MultiTypeWrapper(targetProvider, sessionHolder, cacheHolder, 4);
        userSession.settings = (SystemStateMonitor) services.stringsProvider.get();
        userSession.preferences = (PreferenceStore) services.sessionProvider.get();
        userSession.service = (Settings) services.resolverProvider.get();
        userSession.context = (app.session.SessionHolder) services.resourcesProvider.get();
        userSession.tracker = (RecaptchaClient) services.pageProvider.get();
        // Nothing signed in yet: no session token goes with the first request.
        userSession.identity = new app.dispatch5.Identity();
        // Each id is read from preferences with a null default, so on a first run all three are
        // built from null.
        userSession.authPermitId = Address2.of(userSession.preferences.getString("authPermitId", null));
        userSession.preferenceSync = Address2.of(userSession.preferences.getString("profileId", null));
        userSession.sessionKey = Address2.of(userSession.preferences.getString("sessionId", null));
        // The session the last sign-in opened (SessionManager.updateSession) signs this start in again.
        userSession.accessToken = userSession.sessionKey;

        SystemStateMonitor profileChannel = userSession.settings;
        // A present profile channel must be a NetworkMonitor. Without one, startRequested is set
        // directly instead of waiting for the startup state.
        if (profileChannel != null) {
            ((NetworkMonitor) profileChannel).observeStartupState(
                    new SwitchConsumer(userSession, 29));
        } else {
            userSession.startRequested = true;
        }

        // Same TimeSyncer as locationService and the warm-up source, so the session and location
        // code read one time offset.
        userSession.timeSource = sharedBuffer;

        // The session controller gets the session manager through its mapView field, closing the
        // loop with userSession holding locationService.
        locationService.mapView = userSession;

        // Passes the KeyValueStore held in clock, which comes from feedbackState.
        locationService.localStorage = clock;

        // Analytics fields are static, so each constructed Processor replaces the survey state and
        // metadata provider the previous one set.
        Analytics.surveyState = components.surveyState;
        Analytics.metadataProvider = new LazyValue(new LazyProvider(this, 1));
        // Reads the appearance toggle and writes the same value back; the start event is Dark only
        // when the toggle is ON, and OFF or DEVICE_SPECIFIC both log Light.
        Settings dm = getNetworkClient();
        ToggleState appearance = dm.getToggle();
        dm.setToggle(appearance);
        ToggleState on = ToggleState.ON;
        Analytics.logEvent(appearance == on ? "Appearance_StartDarkMode" : "Appearance_StartLightMode");
        UiModeProvider uiModeProvider = dm.uiModeProvider;
        ToggleState deviceMode = ToggleState.DEVICE_SPECIFIC;
        ToggleState off = ToggleState.OFF;
        // With UiModeManager's values, 0 (auto) and 3 (custom) keep DEVICE_SPECIFIC, 1 (no) gives
        // OFF, 2 (yes) gives ON and any other value gives OFF.
        int nightMode = ((UiModeManager) ((SafeLazy) uiModeProvider.uiModeManager).getValue()).getNightMode();
        if (nightMode != 0) {
            if (nightMode != 1) {
                if (nightMode == 2) {
                    deviceMode = on;
                } else if (nightMode != 3) {
                    deviceMode = off;
                }
            } else {
                deviceMode = off;
            }
        }
        // Only ON logs the Dark event, so DEVICE_SPECIFIC from modes 0 or 3 logs the Light event;
        // for example mode 2 logs Dark and mode 3 logs Light.
        Analytics.logEvent(deviceMode == on ? "Appearance_StartDefaultDeviceMode_Dark" : "Appearance_StartDefaultDeviceMode_Light");
        CacheLoader tokenStore = (CacheLoader) components.tokenStore.get();
        ApiClient apiConfig = (ApiClient) components.configStore.get();
        Clock hubClock = (Clock) components.promoState.get();
        NotificationManager notificationDispatcher = getSessionStore();
        // The hub takes the key-value store, the promoState clock, the token store, the API
        // config, the session manager and the notification manager, and is then linked back into
        // the session as its task queue.
        this.hub = new CommunicationClient(clock,
                hubClock,
                tokenStore,
                apiConfig,
                userSession,
                notificationDispatcher);
        // Together with the hub holding userSession this makes a two-way link, so both must exist
        // before either is used.
        userSession.taskQueue = hub;
        // The wallet cache and the event hub it listens to are made now, so the wallets the server
        // pushes at sign-in (961) are kept for the wallet screen.
        appComponent.orderRepository.pipelineProvider.get();
        // So is the feedback menu's state holder, so the feedback list the server pushes at sign-in (3530) is kept.
        appComponent.orderRepository.menuProvider.get();
        // So is the merchant store (the merchants the server lists, 3170, with their gateways): the merchants
        // with a top-up gateway are the wallet store's top-up set (the wallets whose provider it holds show top-up).
        appComponent.orderRepository.createSessionState().stream().observable().map(state.SessionContext::topUpMerchants)
                .subscribe(appComponent.walletStore().storage.state.balance::onNext);
        // The user's stored cards the server pushes (CreditCardInfo 160) fill the cards list's repository.
        appComponent.serviceComponent.getReferralTracker().registerHandler(160, card -> {
            // The card id serves both as the string key and as the stored id of the entry.
            app.api.CreditCardInfo info = (app.api.CreditCardInfo) card;
            appComponent.tripRepository.storeComponent.cardFormatter().cards.put(String.valueOf(info.cardId), info.cardId,
                    app.callbacks.ServerCardService.cardInfo(info));
            // and the card index (GroupCache, made first: it files the cards it is told of) that the add-card
            // screen reads its pending cards' answers from and the payment screens their card groups.
            appComponent.tripRepository.appComponentGraph.networkClient.get();
            ((app.account.sync.SessionModule) appComponent.tripRepository.appComponentGraph.sessionManager.get()).sessionStarted
                    .onNext(app.callbacks.ServerCardService.cardInfo(info));
            // The handler returns Boolean.TRUE for every card message it files.
            return Boolean.TRUE;
        });
        // The monitor gets this Processor, the session controller, the hub and the handler;
        // registerListener reads its connected flag.
        trackingController = new ConnectivityMonitor(this, locationService, hub, handler);

        // Setting the stack listener and then notifying hands the monitor the navigator's current
        // stack at once instead of waiting for the next change.
        navigator.stackListener = trackingController;
        navigator.notifyStackChanged();

        executor = new ConfigMapper(15);

        // An unchecked cast of visitor.container; start() tolerates null but not a list holding
        // something other than TransitionListener.
        startCallbacks = (ArrayList<TransitionListener>) visitor.container;

        // The location pipeline is built only when paymentState yields a provider; otherwise
        // authListener and trackingManager stay null, and setSuspended and resumeLocationCapture
        // check authListener before use.
        LocationProvider locationProvider = (LocationProvider) components.paymentState.get();
        if (locationProvider != null) {
            WarmUpLocationSource source = authListener = new WarmUpLocationSource(locationProvider, sharedBuffer, components.sessionStore);
            ForkGraph forkGraph = new ForkGraph(handler);
            // The handler's target is the ForkGraph, which onLocation casts back from
            // trackingManager.target on each reading.
            HitSettingsHandler hm = new HitSettingsHandler(forkGraph);
            trackingManager = hm;
            forkGraph.addListener(this);
            source.setListener(this);
            // If the session controller already had a dispatcher, it is detached first; when it
            // was that dispatcher's last listener, the dispatcher is unhooked from its ForkGraph
            // and its trackers, state machines and filters are cleared.
            if (locationService.sessionInfo != null) {
                LocationDispatcher ls = locationService.sessionState;
                LinkedList oldListeners = ls.listeners;
                oldListeners.remove(locationService);
                if (oldListeners.isEmpty()) {
                    ((ForkGraph) ls.locationSource.target).removeListener(ls);
                    ls.locationTracker.data = null;
                    StateTracker llStateMachine = ls.locationState;
                    llStateMachine.executionContext = null;
                    llStateMachine.responseArgsCallback = null;
                    ((MainThreadHandler) llStateMachine.handler).removeCallbacks((DelayedRunnable) llStateMachine.callback);
                    ls.locationFilter.last = null;
                    ls.rangeTracker.data = null;
                    StateTracker rangeStateMachine = ls.rangeState;
                    rangeStateMachine.executionContext = null;
                    rangeStateMachine.responseArgsCallback = null;
                    ((MainThreadHandler) rangeStateMachine.handler).removeCallbacks((DelayedRunnable) rangeStateMachine.callback);
                    ls.rangeFilter.last = null;
                }
            }
            locationService.sessionInfo = hm;
            MainThreadHandler mainHandler = locationService.handler;
            // The new dispatcher reads from the HitSettingsHandler and schedules on the session
            // controller's main-thread handler through a Scheduler built with 20.
            LocationDispatcher locationDispatcher = new LocationDispatcher(hm, new scheduling.Scheduler(mainHandler, 20));
            locationService.sessionState = locationDispatcher;
            LinkedList listeners = locationDispatcher.listeners;
            // The dispatcher joins its ForkGraph only when it gets its first listener, the
            // counterpart of the teardown above, so it is attached to the graph once however many
            // listeners follow.
            if (listeners.isEmpty()) {
                ((ForkGraph) locationDispatcher.locationSource.target).addListener(locationDispatcher);
            }
            listeners.add(locationService);
            components.apiClient.get();
        } else {
            authListener = null;
            trackingManager = null;
        }

        // Each top-level entry maps a message id to a descriptor with its name, a boolean and its
        // field entries; fields that hold a message nest that message's descriptor, so ids 24,
        // 221, 235, 236, 222 and 304 reappear inside other messages with different field sets.
        MapEntry[] fields = new MapEntry[]{
                new MapEntry(131, new MessageDescriptor(131, "AuthSucceededResponse", false, new MapEntry[]{
                        new MapEntry(6, new FieldDescriptor("extra", false, false, new MapEntry[]{
                                new MapEntry(405, new MessageDescriptor(405, "DriverProfileExtra", false, new MapEntry[]{
                                        new MapEntry(25, new FieldDescriptor("companyDocuments", false, true, new MapEntry[0]))
                                }))
                        }))
                })),
                new MapEntry(904, new MessageDescriptor(904, "HeatmapResponse", true, new MapEntry[]{
                        new MapEntry(3, new FieldDescriptor("beginTime", false, false, new MapEntry[0])),
                        new MapEntry(4, new FieldDescriptor("expireTime", false, false, new MapEntry[0]))
                })),
                new MapEntry(138, new MessageDescriptor(138, "UpdateProfileRequest", false, new MapEntry[]{
                        new MapEntry(3, new FieldDescriptor("user", false, false, new MapEntry[]{
                                new MapEntry(232, new MessageDescriptor(232, "Passenger", false, new MapEntry[]{
                                        new MapEntry(21, new FieldDescriptor("imageUrl", false, true, new MapEntry[0]))
                                }))
                        }))
                })),
                new MapEntry(10, new MessageDescriptor(10, "InitializeRequest", false, new MapEntry[]{
                        new MapEntry(6, new FieldDescriptor("deviceInfo", false, true, new MapEntry[0]))
                })),
                new MapEntry(11, new MessageDescriptor(11, "InitializeResponse", false, new MapEntry[]{
                        new MapEntry(5, new FieldDescriptor("brandContact", false, true, new MapEntry[0]))
                })),
                new MapEntry(302, new MessageDescriptor(302, "CreateOrderPassengerRequest", false, new MapEntry[]{
                        new MapEntry(4, new FieldDescriptor("drivers", false, true, new MapEntry[0]))
                })),
                new MapEntry(304, new MessageDescriptor(304, "UpdateOrderPassengerMessage", false, new MapEntry[]{
                        new MapEntry(2, new FieldDescriptor("order", false, false, new MapEntry[]{
                                new MapEntry(222, new MessageDescriptor(222, "Order", false, new MapEntry[]{
                                        new MapEntry(3, new FieldDescriptor("orderDetails", false, false, new MapEntry[]{
                                                new MapEntry(221, new MessageDescriptor(221, "OrderDetails", false, new MapEntry[]{
                                                        new MapEntry(17, new FieldDescriptor("obsoleteTripEstimation", false, true, new MapEntry[0])),
                                                        new MapEntry(2, new FieldDescriptor("waypoints", false, false, new MapEntry[]{
                                                                new MapEntry(26, new MessageDescriptor(26, "Geo.Waypoint", false, new MapEntry[]{
                                                                        new MapEntry(3, new FieldDescriptor("address", false, false, new MapEntry[]{
                                                                                new MapEntry(25, new MessageDescriptor(25, "Geo.Address", false, new MapEntry[]{
                                                                                        new MapEntry(16, new FieldDescriptor("viewPort", false, true, new MapEntry[0])),
                                                                                        new MapEntry(13, new FieldDescriptor("referenceId", false, true, new MapEntry[0])),
                                                                                        new MapEntry(15, new FieldDescriptor("bounds", false, true, new MapEntry[0]))
                                                                                }))
                                                                        })),
                                                                        new MapEntry(5, new FieldDescriptor("location", false, false, new MapEntry[]{
                                                                                new MapEntry(24, new MessageDescriptor(24, "Geo.Location", false, new MapEntry[]{
                                                                                        new MapEntry(6, new FieldDescriptor("provider", true, false, new MapEntry[0])),
                                                                                        new MapEntry(7, new FieldDescriptor("bearing", true, false, new MapEntry[0])),
                                                                                        new MapEntry(8, new FieldDescriptor("speed", true, false, new MapEntry[0])),
                                                                                        new MapEntry(10, new FieldDescriptor("fake", true, false, new MapEntry[0])),
                                                                                        new MapEntry(11, new FieldDescriptor("elapsedRealtime", true, false, new MapEntry[0]))
                                                                                }))
                                                                        }))
                                                                }))
                                                        })),
                                                        new MapEntry(25, new FieldDescriptor("obsoleteTripRoute", false, true, new MapEntry[0]))
                                                }))
                                        })),
                                        new MapEntry(6, new FieldDescriptor("orderLog", false, true, new MapEntry[0])),
                                        new MapEntry(14, new FieldDescriptor("tariff", false, false, new MapEntry[]{
                                                new MapEntry(255, new MessageDescriptor(255, "Tariff", false, new MapEntry[]{
                                                        new MapEntry(27, new FieldDescriptor("name", false, true, new MapEntry[0])),
                                                        new MapEntry(43, new FieldDescriptor("iconColor", false, true, new MapEntry[0]))
                                                }))
                                        }))
                                }))
                        })),
                        new MapEntry(3, new FieldDescriptor("company", false, false, new MapEntry[]{
                                new MapEntry(214, new MessageDescriptor(214, "Company", false, new MapEntry[]{
                                        new MapEntry(5, new FieldDescriptor("license", false, true, new MapEntry[0])),
                                        new MapEntry(6, new FieldDescriptor("logo", false, true, new MapEntry[0])),
                                        new MapEntry(8, new FieldDescriptor("about", false, true, new MapEntry[0]))
                                }))
                        })),
                        new MapEntry(4, new FieldDescriptor("driverSession", false, false, new MapEntry[]{
                                new MapEntry(236, new MessageDescriptor(236, "DriverSession", false, new MapEntry[]{
                                        new MapEntry(3, new FieldDescriptor("driver", false, false, new MapEntry[]{
                                                new MapEntry(235, new MessageDescriptor(235, "Driver", false, new MapEntry[]{
                                                        new MapEntry(4, new FieldDescriptor("car", false, false, new MapEntry[]{
                                                                new MapEntry(210, new MessageDescriptor(210, "Car", false, new MapEntry[]{
                                                                        new MapEntry(10, new FieldDescriptor("imageUrl", false, true, new MapEntry[0]))
                                                                }))
                                                        })),
                                                        new MapEntry(21, new FieldDescriptor("imageUrl", false, true, new MapEntry[0]))
                                                }))
                                        }))
                                }))
                        }))
                })),
                new MapEntry(146, new MessageDescriptor(146, "LoginRequest", false, new MapEntry[]{
                        new MapEntry(20, new FieldDescriptor("userLocation", false, false, new MapEntry[]{
                                new MapEntry(24, new MessageDescriptor(24, "Geo.Location", false, new MapEntry[]{
                                        new MapEntry(4, new FieldDescriptor("accuracy", true, false, new MapEntry[0])),
                                        new MapEntry(6, new FieldDescriptor("provider", true, false, new MapEntry[0])),
                                        new MapEntry(7, new FieldDescriptor("bearing", true, false, new MapEntry[0])),
                                        new MapEntry(8, new FieldDescriptor("speed", true, false, new MapEntry[0])),
                                        new MapEntry(11, new FieldDescriptor("elapsedRealtime", true, false, new MapEntry[0]))
                                }))
                        }))
                })),
                new MapEntry(630, new MessageDescriptor(630, "SearchDriversRequest", false, new MapEntry[]{
                        new MapEntry(2, new FieldDescriptor("orderDetails", false, false, new MapEntry[]{
                                new MapEntry(221, new MessageDescriptor(221, "OrderDetails", false, new MapEntry[]{
                                        new MapEntry(25, new FieldDescriptor("obsoleteTripRoute", false, true, new MapEntry[0]))
                                }))
                        }))
                })),
                new MapEntry(632, new MessageDescriptor(632, "FoundDriversMessage", true, new MapEntry[]{
                        new MapEntry(2, new FieldDescriptor("searchId", false, false, new MapEntry[0])),
                        new MapEntry(3, new FieldDescriptor("foundDrivers", false, false, new MapEntry[]{
                                new MapEntry(238, new MessageDescriptor(238, "FoundDriver", true, new MapEntry[]{
                                        new MapEntry(2, new FieldDescriptor("driverSession", false, false, new MapEntry[]{
                                                new MapEntry(236, new MessageDescriptor(236, "DriverSession", true, new MapEntry[]{
                                                        new MapEntry(3, new FieldDescriptor("driver", false, false, new MapEntry[]{
                                                                new MapEntry(235, new MessageDescriptor(235, "Driver", true, new MapEntry[]{
                                                                        new MapEntry(2, new FieldDescriptor("driverId", false, false, new MapEntry[0]))
                                                                }))
                                                        }))
                                                }))
                                        }))
                                }))
                        }))
                })),
                new MapEntry(602, new MessageDescriptor(602, "UpdateOrderStatusMessage", false, new MapEntry[]{
                        new MapEntry(6, new FieldDescriptor("event", false, true, new MapEntry[0]))
                })),
                new MapEntry(283, new MessageDescriptor(283, "PassengerRecentOrdersResponse", true, new MapEntry[]{
                        new MapEntry(2, new FieldDescriptor("orders", false, false, new MapEntry[]{
                                new MapEntry(304, new MessageDescriptor(304, "UpdateOrderPassengerMessage", true, new MapEntry[]{
                                        new MapEntry(2, new FieldDescriptor("order", false, false, new MapEntry[]{
                                                new MapEntry(222, new MessageDescriptor(222, "Order", true, new MapEntry[]{
                                                        new MapEntry(2, new FieldDescriptor("orderId", false, false, new MapEntry[0]))
                                                }))
                                        })),
                                        new MapEntry(11, new FieldDescriptor("generation", false, false, new MapEntry[0]))
                                }))
                        }))
                })),
                new MapEntry(798, new MessageDescriptor(798, "SendOrderChatMessageRequest", false, new MapEntry[]{
                        new MapEntry(4, new FieldDescriptor("text", false, true, new MapEntry[0]))
                })),
                new MapEntry(799, new MessageDescriptor(799, "OrderChatMessage", false, new MapEntry[]{
                        new MapEntry(5, new FieldDescriptor("text", false, true, new MapEntry[0]))
                }))
        };

        // The fourteen top-level ids are distinct, so every descriptor in the array keeps its own
        // key in the map.
        HashMap registry = CollectionUtils.toMap(
                fields);
        // Syntax and messages are static, so this registry is shared process-wide and the last
        // Processor constructed sets it.
        MessageRegistry.syntax = SyntaxKind.DEFAULT;
        MessageRegistry.messages =
                registry;
        // Built last, from the app object the localeState provider's wrapper returns.
        resources = new app.resources.AppResources(getLocationProvider().getApp());
    }

    /** Logs out: the session-close task that ends the session and clears its data. */
    public final Completable resetSession() {
        // Delegates to createLocationObservable, so both methods build the same merged task each
        // time they are called.
        return createLocationObservable();
    }

    /**
     * Records the latest vertex location on the session; a non-null value completes eventSubject,
     * while null only clears sessionRecord.
     */
    @Override
    public final void onVertexAdded(Location2 fix) {
        SessionManager session = userSession;
        session.sessionRecord = fix;
        if (fix != null) {
            session.eventSubject.onComplete();
        }
    }

    /**
     * Chain switches that onLocation reports are ignored by this listener.
     */
    @Override
    public final void onChainRemoved(AbstractList p0) {
    }

    /**
     * Fork changes are ignored by this listener.
     */
    @Override
    public final void onForkChanged(boolean p0, AbstractList p1) {
    }

    /**
     * Works in two stages: forwarding the raw reading when it falls within the buffer's cutoff,
     * then, for readings not marked fake, attaching a new vertex to the ForkGraph and moving its
     * tail. The reading itself always goes out on locationSubject unless the graph check throws.
     */
    @Override
    public final void onLocation(Location2 provider) {
        RawLocationSink buffer = locationService.buffer;
        // A cutoff of 0 turns raw forwarding off; otherwise only readings at or before it are
        // sent, so with a cutoff of 1000 a reading at 900 is sent and one at 1100 is not.
        if (buffer.cutoffTime != 0L && provider != null && provider.time <= buffer.cutoffTime) {
            buffer.lastLocation = provider;
            ((Logger2) buffer.log).info("Send raw location");
            SessionController sender = (SessionController) buffer.sender;
            MyLocationNotification notification = new MyLocationNotification(provider);
            sender.send(new controllers.LocationEvent(notification));
        }

        HitSettingsHandler value = trackingManager;
        // Fake readings are only logged and skip the graph, but still reach locationSubject at the
        // end.
        if (provider.fake) {
            Analytics.logEvent("DEV_Fake_Location_Detected");
        } else {
            ForkGraph group = (ForkGraph) value.target;
            List listeners = (LinkedList) group.listeners;
            VirtualRootVertex root = (VirtualRootVertex) group.root;
            VertexList vertexList = (VertexList) group.vertexList;
            LinkedList items = (LinkedList) group.queue;

            // A reading is taken when the queue is empty, when its tail is the root, or when the
            // reading is no older than the last queued vertex; an empty queue passes this check
            // but then throws, so the queue must hold at least the root before readings arrive.
            if (provider != null && (items.isEmpty() || items.getLast() == root || provider.time >= ((Vertex) items.getLast()).location.time)) {
                if (items.isEmpty()) {
                    throw new RuntimeException("VerticesQueue is empty(");
                }

                // Speed and bearing are written to this copy, leaving the object emitted on
                // locationSubject as it arrived.
                Location2 location = provider.copy();
                LinkedList vertices = new LinkedList<>();
                // Collects every vertex the graph reports as within reach of the new location; how
                // many there are picks the parent branch below.
                for (Vertex item : (Iterable<Vertex>) vertexList) {
                    if (group.isWithin(item, location)) {
                        vertices.add(item);
                    }
                }

                int size = vertices.size();
                // When the queue holds a single item and no vertex is within reach, nothing is
                // added and the reading is just emitted.
                if (items.size() != 1 || size != 0) {
                    float distance;
                    Vertex newParent;
                    // With nothing in reach, distance is measured from the last queued vertex and
                    // candidates are searched; none means emit and return at once, one candidate
                    // becomes the parent (distance 0 if it is the root), and several go through
                    // chain building.
                    if (size == 0) {
                        distance = DistanceUtils.distance(((Vertex) items.getLast()).location, location);
                        Collection candidates = group.findCandidates(location, (VertexList) group.vertexList, null, null, null);
                        int candidatesSize = candidates.size();
                        if (candidatesSize == 0) {
                            locationSubject.onNext(provider);
                            return;
                        }

                        if (candidatesSize != 1) {
                            ArrayList chains = group.buildChains(candidates, false);
                            for (LinkedList chain : (ArrayList<LinkedList>) chains) {
                                Vertex last = (Vertex) chain.getLast();
                                float lastDistance = DistanceUtils.distance(last.location, location);
                                // Each candidate chain is extended with a leaf for the new
                                // location so pickBest compares chains ending at the same point;
                                // the chosen chain's leaf's live parent becomes the new parent.
                                chain.add(new LeafVertex(location, last, lastDistance));
                            }
                            newParent = group.pickBest(chains, false).getLast().getLiveParent();
                        } else {
                            newParent = (Vertex) candidates.iterator().next();
                            if (newParent == root) {
                                distance = 0.0F;
                            }
                        }
                    } else if (size != 1) {
                        // Several vertices in reach: chains are extended the same way but picked
                        // with true, and the distance is remeasured from the chosen parent.
                        ArrayList chains = group.buildChains(vertices, false);
                        for (LinkedList chain : (ArrayList<LinkedList>) chains) {
                            Vertex last = (Vertex) chain.getLast();
                            float lastDistance = DistanceUtils.distance(last.location, location);
                            chain.add(new LeafVertex(location, last, lastDistance));
                        }
                        newParent = group.pickBest(chains, true).getLast().getLiveParent();
                        distance = DistanceUtils.distance(newParent.location, location);
                    } else {
                        // Exactly one vertex in reach becomes the parent, with distance 0 when it
                        // is the root.
                        newParent = (Vertex) vertices.get(0);
                        if (newParent != root) {
                            distance = DistanceUtils.distance(newParent.location, location);
                        } else {
                            distance = 0.0F;
                        }
                    }

                    // Speed and bearing come from the parent's location; a parent without one,
                    // such as the root, gives 0 for both.
                    Location2 previous = newParent.location;
                    if (previous != null) {
                        location.speed = GeoUtils.speedMetersPerSecond(previous, location);
                        Point2 fromEnc = GeoUtils.toLatLng(previous);
                        Point2 toEnc = GeoUtils.toLatLng(location);
                        float[] distAndBearing = new float[3];
                        GeoUtils.distanceAndBearing(fromEnc, toEnc, distAndBearing);
                        // The bearing is taken from the third slot of the array distanceAndBearing
                        // fills.
                        location.bearing = distAndBearing[2];
                    } else {
                        location.speed = 0.0F;
                        location.bearing = 0.0F;
                    }

                    // The vertex is added to the queue, given its own PruneTask in vertexMap and
                    // added to vertexList, in that order.
                    Vertex vertex = new Vertex(location, newParent, distance);
                    items.add(vertex);
                    ((HashMap) group.vertexMap).put(vertex, new PruneTask(group, vertex));
                    vertexList.add(vertex);
                    // The first vertex in the list becomes the tail and every graph listener is
                    // told of its location.
                    if (vertexList.size() == 1) {
                        group.tail = vertex;
                        for (GraphListener listener : (List<GraphListener>) listeners) {
                            listener.onVertexAdded(location);
                        }
                    } else {
                        // Finds the shortest chain by DistanceUtils.length, keeping the first on
                        // ties; for lengths 50, 30 and 30 the second wins. It also notes whether
                        // every chain has a single vertex.
                        ArrayList chains = group.buildChains(vertexList, false);
                        LinkedList bestChain = (LinkedList) chains.get(0);
                        double bestLength = DistanceUtils.length(bestChain);
                        boolean singleVertexChains = bestChain.size() == 1;
                        int chainCount = chains.size();
                        for (int index = 1; index < chainCount; index++) {
                            LinkedList chain = (LinkedList) chains.get(index);
                            double length = DistanceUtils.length(chain);
                            if (length < bestLength) {
                                bestChain = chain;
                                bestLength = length;
                            }
                            if (chain.size() > 1) {
                                singleVertexChains = false;
                            }
                        }

                        // If every chain has only one vertex, the tail is left alone.
                        if (!singleVertexChains) {
                            Vertex tail = (Vertex) group.tail;
                            // If the tail is the new vertex's parent, the tail advances to the new
                            // vertex and listeners get its location; if the tail is only the best
                            // chain's end, nothing changes.
                            if (tail != null && (tail.equals(bestChain.getLast()) || ((Vertex) group.tail).equals(vertex.getLiveParent()))) {
                                if (((Vertex) group.tail).equals(vertex.getLiveParent())) {
                                    group.tail = vertex;
                                    for (GraphListener listener : (List<GraphListener>) listeners) {
                                        listener.onVertexAdded(vertex.location);
                                    }
                                }
                            } else {
                                // Otherwise the tail jumps to the best chain's end, and listeners
                                // get that chain's locations, oldest first, back to the root or
                                // the first flushed vertex.
                                Vertex last = (Vertex) bestChain.getLast();
                                group.tail = last;
                                LinkedList path = new LinkedList<>();
                                for (; last != null && last != root && !last.flushed; last = last.getLiveParent()) {
                                    path.addFirst(last.location);
                                }
                                for (GraphListener listener : (List<GraphListener>) listeners) {
                                    listener.onChainRemoved(path);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Emitted after the graph update, so a subscriber that reads the graph sees this reading
        // already placed.
        locationSubject.onNext(provider);
    }

    /**
     * Flush events are ignored by this listener.
     */
    @Override
    public final void onFlushed(ArrayList p0) {
    }

    /**
     * A newly added callback is set at once to the monitor's current connected state; adding it
     * again changes nothing.
     */
    public final void registerListener(VisibilityCallback re1) {
        if (attachedListeners.add(re1)) {
            re1.setEnabled(trackingController.connected);
        }
    }

    public final void addCallback(ConnectionListenerAdapter message) {
        CommunicationClient configDispatcher = this.hub;
        // Only a listener that add reports as new gets the replay; for a hub that is started, not
        // connected and paused, it gets onReady, onIdle, onServerTime with lastTime, then
        // onSuspendChanged.
        if (configDispatcher.listeners.add(message)) {
            // Replay order is fixed: onStop when not started, onReady when started, onStart when connected,
            // then onIdle plus the last server time when paused. onSuspendChanged is always
            // sent last.
            if (!configDispatcher.started) {
                message.onStop();
            }

            if (configDispatcher.started) {
                message.onReady();
            }

            if (configDispatcher.connected) {
                message.onStart();
            }

            if (configDispatcher.paused) {
                message.onIdle();
                message.onServerTime(configDispatcher.lastTime);
            }

            message.onSuspendChanged(configDispatcher.suspendReconnect);
        }
    }

    /**
     * Returns the controller for id only while it is waiting for its view. A controller found idle
     * is marked waiting, activated and subscribed to events first; if subscribing ends it, a
     * warning is logged and null is returned.
     */
    public final Controller getController(int id) {
        // Id 0 lazily creates and registers the add-card controller once per Processor; the lookup
        // below still goes through controllers.
        if (id == 0 && addCardController == null) {
            PassengerAddCreditCardController newController = new PassengerAddCreditCardController(config);
            addCardController = newController;
            newController.register();
        }

        Integer localId = id;
        Controller controller = this.controllers.get(localId);

        if (controller == null) {
            // The message lists every registered controller, so an unknown id shows what ids do
            // exist.
            log.error(new UnknownError("Unable to create a controller with id=" + id + "\n registeredControllers=" + this.controllers));
            return null;
        } else {
            log.info("Controller with id=" + id + " is retrieved. Controller instance=" + controller);
            boolean running = controller.waitingForView;
            if (!running) {
                if (!running) {
                    controller.waitingForView = true;
                    controller.session.state.active = true;
                    controller.subscribeToEvents();
                }

                // subscribeToEvents can clear waitingForView again, which is the case this warning
                // reports.
                if (!controller.waitingForView) {
                    log.warnFormat("Controller with id={} has been finished during start. Controller instance={}", localId, controller);
                }
            }
            if (controller.waitingForView) {
                return controller;
            } else {
                return null;
            }
        }
    }

    /**
     * These getters read their component provider on every call and cast the result, so they
     * return whatever the provider currently holds; the constructor and start() further cast
     * getConfigStore's result to NetworkMonitor.
     */
    public final AppContextWrapper getLocationProvider() {
        return (AppContextWrapper) this.components.localeState.get();
    }

    public final MainThreadHandler getHandler() {
        return (MainThreadHandler) this.components.settingsState.get();
    }

    public final ErrorLogManager getUpdater() {
        return (ErrorLogManager) this.components.deepLinkState.get();
    }

    public final Clock getLocationSettings() {
        return (Clock) this.components.promoState.get();
    }

    public final PermissionRequester getPreferences() {
        return (PermissionRequester) this.components.networkState.get();
    }

    public final PhoneNumberResolver getAnalytics() {
        return (PhoneNumberResolver) this.components.mapState.get();
    }

    public final NotificationManager getSessionStore() {
        return (NotificationManager) this.components.cacheState.get();
    }

    public final SystemStateMonitor getConfigStore() {
        return (SystemStateMonitor) this.components.timeState.get();
    }

    public final Settings getNetworkClient() {
        return (Settings) this.components.driverState.get();
    }

    /** The user's session, whose actions a session reset zips (see createLocationObservable). */
    public final SessionManager getStore() {
        return userSession;
    }

    /**
     * Merges a deferred SessionCloseTask with index 2 and the zipSources task built from two
     * session ViewModelActions (3 and 0), then wraps the merge in SafeCompletable; zipSources adds
     * its own SessionCloseTask with index 0, so a reset runs both variants.
     */
    public final Completable createLocationObservable() {
        Completable[] tasks = new Completable[2];
        tasks[0] = com.bumptech.glide.d_2.n(new Deferred(new SessionCloseTask(this, 2), 0));
        SessionManager session = this.userSession;
        tasks[1] = zipSources(new ViewModelAction(session, 3), new ViewModelAction(session, 0));
        Completable merged = Completable.merge(tasks);
        return com.bumptech.glide.d_2.n(new SafeCompletable(merged));
    }

    /**
     * Removes the listener without any replay or final notification, unlike addCallback.
     */
    public final void removeCallback(ConnectionListenerAdapter message) {
        hub.listeners.remove(message);
    }

    /**
     * Acts only when the tag is new or its value changes, and then starts the warm-up source if
     * the map was empty before or the any-TRUE state flipped. From empty, setSuspended(false, "a")
     * calls start(false); then setSuspended(true, "b") calls start(true); then setSuspended(true,
     * "c") does nothing.
     */
    public final void setSuspended(boolean active, Object tag) {
        HashMap localFlags = this.suspendFlags;

        int beforeSize = localFlags.size();
        boolean beforeAny = localFlags.containsValue(Boolean.TRUE);
        Boolean existingValue = (Boolean) localFlags.put(tag, active);
        if (existingValue == null || active != existingValue.booleanValue()) {
            boolean afterAny = localFlags.containsValue(Boolean.TRUE);
            if (beforeSize == 0 || beforeAny != afterAny) {
                WarmUpLocationSource source = authListener;
                if (source != null) {
                    source.start(afterAny);
                }
            }
        }
    }

    /**
     * Must run after construction: it makes the account provider, calls onOpen on each start
     * callback and only then attaches the network listener and uploads logs.
     */
    public final void start() {
        log.debug("Processor({}) is starting...", new Object[]{this});
        // The account's documents source (LocalStoreSource, which needs the started processor) is made now, so
        // the documents the session delivers at sign-in are kept for the profile's documents entry.
        appComponent.tripRepository.serviceComponent.accountProvider.get();
        // DialogAction callbacks get onOpen before the network listener is attached.
        ArrayList sub5Outcomes = startCallbacks;
        if (sub5Outcomes != null) {
            for (Object item : sub5Outcomes) {
                TransitionListener callback = (TransitionListener) item;
                callback.onOpen(this);
            }
        }

        // With no config store the network listener is never attached and no logs are uploaded.
        SystemStateMonitor config = getConfigStore();
        if (config != null) {
            NetworkMonitor monitor = (NetworkMonitor) config;
            monitor.setListener(this.stateListener);
            // Logs are uploaded only when the monitor reports internet at start; attaching the
            // listener does not depend on it.
            if (monitor.hasInternet()) {
                getUpdater().uploadLogs();
            }

        }
        log.debug("Processor({}) is started.", new Object[]{this});
    }

    /**
     * Merges a deferred SessionCloseTask with index 0 and a DelayedSingle built with 2 that runs a
     * ConnectionTask holding both actions; neither part waits for the other.
     */
    public final Completable zipSources(Action first, Action second) {
        Completable firstPart = com.bumptech.glide.d_2.n(new Deferred(
                new SessionCloseTask(this, 0),
                0
        ));
        Completable secondPart = com.bumptech.glide.d_2.n(new DelayedSingle(
                new ConnectionTask(this, first, second, 1),
                2
        ));
        return Completable.merge(new Completable[]{firstPart, secondPart});
    }

    /**
     * Removes the tag's entry. An unknown tag only logs a warning; an empty map afterwards stops
     * the source; removing a TRUE entry when no TRUE remains calls start(false). From {a: true, b:
     * false}, removing a calls start(false), and removing b then stops the source.
     */
    public final void resumeLocationCapture(Object obj) {
        HashMap suspendFlags = this.suspendFlags;
        if (suspendFlags.isEmpty() || !suspendFlags.containsKey(obj)) {
            Logger2 log = this.log;
            log.warn("Trying to suspend location capture without forerun resume");
            return;
        }

        Boolean oldValue = (Boolean) suspendFlags.remove(obj);
        if (suspendFlags.isEmpty()) {
            WarmUpLocationSource source = authListener;
            if (source != null) {
                source.stop();
            }
        } else if (oldValue && !suspendFlags.containsValue(Boolean.TRUE)) {
            WarmUpLocationSource warmUpLocationSource = authListener;
            if (warmUpLocationSource != null) {
                warmUpLocationSource.start(false);
            }
        }
    }
}

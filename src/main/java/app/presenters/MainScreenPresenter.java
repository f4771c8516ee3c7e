/*
 * Runs the main ordering screen: it reacts to profile, wallet, tariff, card, saved-address,
 * menu-badge, order and link streams, keeps the map objects in step, and turns the user's taps
 * into route editing, preorders, delivery requests, wallet and onboarding flows. The constructor
 * builds the route Store, the map controller and a panel/dialog visibility stream. inject then
 * fills the dependency fields from the component graph, and onAttach reads many of them
 * (profileHolder, paymentMethodsHolder, walletBalanceInteractor, tariffSource, orderUpdates), so
 * inject has to run before onAttach. Every stream hands its values to a handler object bound to
 * this presenter, and onViewEvent picks a flow by the event's ordinal. onDetach stops the schedule
 * controller, clears the route points and releases the map.
 */
package app.presenters;
import app.view.ScreenCommand;
import app.presenters.ButtonStateCombiner;
import app.presenters.DeliveryEventHandler;
import app.presenters.OnboardingAction;
import app.presenters.ConfigTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.BiFunction;

import actions.LoggingAction;
import navigator.NavigationAction;
import actions.SimpleAction;
import adapters.SourceAdapter;
import addresses.AddressSource;
import addresses.AddressStateSource;
import app.analytics.Analytics;
import app.di.AppComponent;
import balance.BalanceAction;
import balance.BalanceInteractor;
import banners.BannerFunctions;
import billing.BillingClient;
import buttons.ButtonBlock;
import callbacks.GenericCallback;
import cardblocks.CardBlock;
import cardblocks.TextBlock;
import cards.PaymentMethodsHolder;
import checks.Preconditions;
import combiners.CombineFunctions;
import functions.SourceFunction;
import common.StreamSource;
import completables.CompletableComplete;
import completables.ActionCompletable;
import completable.CompletableOperator;
import app.completables.FinallyCompletable;
import app.consumers.EmptyConsumer;
import app.account.AccountRepository;
import core.CoreFunctions;
import app.tasks.ComponentHolder;
import app.session2.SessionManager;
import app.prefs.Preferences;
import data.ServiceTariffRepository;
import delivery.DeliveryConfig;
import deliveryoptions.DeliveryOptions;
import deviceinfo.DeviceInfo;
import app.phone.metadata.MainScreenComponent;
import app.phone.metadata.ScreenRouter;
import dialogs.AddressDialog;
import subscriptions.CompositeSubscription;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import x50.Disposable;
import app.errors.ErrorConsumer;
import app.event.Event;
import events.ViewEvent;
import events.ViewModelContext;
import favorites.FavoriteType;
import favorites.FavoritesFormatter;
import favorites.FavoritesInteractor;
import app.defaults.EmptyAction;
import b60.Functions;
import generic.GenericConsumer;
import app.message.Point2;
import app.message.Region;
import app.message.Waypoint;
import app.message.AddressType;
import geocoding.AddressResolver;
import geoservice.GeoService;
import holders.ValueHolder;
import hooks.LifecycleHooks;
import entries.EntryIterator;
import lambdas.CommonFunctions;
import lifecycle.LifecycleHandler;
import localization.Strings;
import app.transport.LocationPermissionHelper;
import logging.Logger;
import app.event.SourceEvent;
import mainevents.MainScreenEvent;
import app.event.ScreenEvent;
import app.event.ResultEvent;
import map.CameraTracker;
import map.MapController;
import app.places.PlaceType;
import mapcard.MapCardClick;
import mapcard.MapCardPresenter;
import mapcard.MapCardView;
import mapobjectdata.MapObjectsRepository;
import mapfilters.MapDataFunction;
import mapfilters.MapDataMapper;
import mapfunctions.MapObjectFunctions;
import mapkit.MapProvider;
import mapobjectdata.MapObjectsFunction;
import mapobjectdata.MapObjectsRepository;
import mapobjects.MapObject;
import mappers.IdentityFunction;
import app.profile.ProfileMapper;
import maybe.MaybeFilter;
import maybeops.MaybeOperator;
import model.BillingInfo;
import app.api.ServiceSpace;
import model.ProfileRestriction;
import app.api.ServiceTariff;
import navigation.BaseNavigator;
import navigation.MenuBadgeRepository;
import navigation.MenuBadgeSettings;
import navigation.MenuFunctions;
import navigator.MainNavigator;
import app.navigation.NavigatorCallback;
import navigator.NavigatorCommand;
import navigator.NavigatorRoute;
import notifications.NotificationCallback;
import notifications.NotificationRoute;
import observers.CallbackObserver;
import app.rx.observers.ConsumerObserver;
import operators.ObservableDoOnEach;
import operators.ObservableSource;
import operators.Transform;
import operators.ObservableOperator;
import paymentdata.PaymentMethods;
import app.payment.PaymentComponent;
import app.services.PaymentService;
import permissionfunctions.PermissionFunction;
import app.permissions.PermissionResult;
import resolution.ResolutionChoice;
import places.SavedPlacesRepository;
import predicates.AlwaysTruePredicate;
import preferenceactions.PreferenceBackedAction;
import app.sync.PreferenceStore;
import profile.ProfileHolder;
import profiledata.ProfileRepository;
import profilesource.ProfileSourceWrapper;
import pushes.NotificationPayload;
import reactive.Completable;
import reactive.Observable;
import reactive.Observable;
import app.functions.Observer;
import reactive.Single;
import repositories.OrderUpdatesRepository;
import payments.PaymentRepository;
import results.ResultFilter;
import app.store.WaypointValue;
import app.store.Store;
import routes.RouteFactory;
import routing.ResultRouter;
import app.order3.CreateOrderStream;
import screenfactories.AddressDialogFactory;
import screenfactories.WalletBalanceFunction;
import screens.BaseOrderScreen;
import screens.CloseReason;
import screens.MapObjectsCallback;
import screens.MapObjectsController;
import app.transition.ScreenView;
import services.AppServices;
import app.mapper.BoundFunction;
import settings.SettingType;
import singles.SingleOperator;
import app.context.OrderContext;
import state.StateStore;
import app.experiments.FeatureFlags;
import app.prefs.Preferences;
import streams.StreamFactory;
import strings.MainStrings;
import subjects.ValueSubject;
import app.streams.Stream2;
import app.links.LinkRequest;
import app.map.GenericDispatcher;
import app.navigation.NavigationEvent;
import app.orderstate.ContentLoader;
import deeplink.DeepLinks;
import java.util.Map;
import subjects.ValueSubject;
import subjectutils.SubjectUtils;
import app.places.suggest.RecentTag;
import app.places.suggest.SavedPlace;
import tasks.TaskAction;
import textproviders.TextProvider;
import tracking.AddressCarouselTracker;
import tracking.IndexParams;
import tracking.TariffParams;
import app.transition.TransitionType;
import utils.CommonUtils;
import app.util3.GeoUtils;
import utils.LocationSource;
import app.util3.TimeUtils;
import app.payment2.PaymentState;
import walletdata.WalletStateSource;
import app.callbacks.WalletStore;
import wallettopup.WalletSettings;
import wrappers.SingleArgWrapper;

/**
 * The services, disposables, lifecycleHooks, logger, host, closeReason, viewFactory and send used
 * here are not declared in this class, so they come from BaseOrderScreen or its ancestors.
 */
public final class MainScreenPresenter extends BaseOrderScreen {
    public AddressSource addressSource;
    public SavedPlacesRepository savedPlacesRepository;
    public PaymentMethodsHolder paymentMethodsHolder;
    public PreferenceBackedAction locationPolicyAction;
    public AddressSource lastAddressSource;
    public MenuBadgeRepository menuBadgeRepository;
    public MenuBadgeSettings menuBadgeSettings;
    public BalanceInteractor balanceInteractor;
    public PreferenceStore onboardingPreferences;
    public ProfileHolder profileHolder;
    public StreamSource walletStreamSource;
    public MainNavigator navigator;
    public BalanceInteractor walletBalanceInteractor;
    public DeliveryConfig deliveryConfig;
    public AddressResolver addressResolver;
    public FavoritesInteractor favoritesInteractor;
    public SingleArgWrapper orderUpdates;
    public PreferenceStore preferencesWrapper;
    public StreamSource settingsStreamSource;
    public com.google.android.material.datepicker.i_2 tariffSource;
    public com.google.android.material.datepicker.i_2 billingSource;
    /**
     * Read in onViewEvent when a suggested address is tapped. indexOf gives the tapped address's
     * position for analytics, or -1 when the list does not hold it.
     */
    public List suggestedAddresses;
    public boolean addressesLoaded;
    /**
     * Starts as null and is replaced by each fix from the trip repository's location stream once
     * onAttach subscribes. startRouteEditing uses it as the route's origin. The saved-place link
     * chain waits for a first fix while it is still null.
     */
    public Point2 currentLocationPoint;
    /**
     * Holds the most recent dialog built by showAddressDialog. Each call replaces it.
     */
    public AddressDialog addressDialog;
    public MapCardPresenter mapCardPresenter;
    /**
     * When this is non-null, startPreorder and showAddressDialog send NOTIFY_PROFILE_RESTRICTED
     * with it and stop before navigating or opening the dialog.
     */
    public ProfileRestriction profileRestriction;
    /**
     * A one-shot action. Case 8 of onViewEvent runs it after the location resolution is handled
     * and then sets it back to null, so it never runs twice.
     */
    public Runnable pendingPermissionAction;
    /**
     * Read by the debt top-up event (case 3). When it is non-null, its status is cleared and it is
     * passed through the four-step chain. When it is null, a warning is logged and the plain
     * wallet opens instead.
     */
    public PaymentState topUpInfo;
    /**
     * Makes the "where to" button and a tapped suggestion start a preorder instead of plain route
     * editing.
     */
    public boolean isPreorderMode;
    public boolean refreshPending;
    public boolean resetPending;
    public ArrayList cachedItems;
    /**
     * Both subjects start at FALSE and are combined in the constructor, so the visibility stream
     * has a value as soon as it is subscribed.
     */
    public final ValueSubject addressDialogShown;
    public final ValueSubject panelShown;
    public final HashSet shownItems;
    /**
     * Owns its own disposables. onAttach fills them with nine subscriptions and onDetach clears
     * them, apart from the screen's disposables.
     */
    public final MapObjectsController mapObjectsController;
    public final MainScreenDelegate delegate;
    public final LocationPermissionHelper locationPermissionHelper;
    /**
     * The route's waypoints. Index 0 is the origin and later entries are the destinations.
     * startRouteEditing, startPreorder and onDetach empty it by removing the last item until none
     * remain.
     */
    public final Store routePoints;
    public final MapController mapController;
    /**
     * Replaced each time the route is reset. The old controller is stopped before a new one is
     * made over the same Store. onDetach stops it and sets it to null, and onSettingChanged checks
     * for that null.
     */
    public CreateOrderStream scheduleController;
    // The wallet top-up chain, its gateway check, the cached cards and the wallet state (set in inject).
    public app.callbacks.WalletRepository paymentFlow;
    public app.misc.HitSettingsHandler paymentTracker;
    public app.callbacks.ValidationService cardRepository;
    public WalletCouponLoader walletRepository;
    /**
     * Subscribed once in the constructor rather than in onAttach, and kept outside disposables.
     * onDetach disposes it on its own.
     */
    public final ConsumerObserver visibilitySubscription;
    // Follows the orders under way and opens the trip, total and rating screens (made in onAttach).
    public app.orderstate.OrderStatusTracker orderStatusTracker;

    public MainScreenPresenter(ComponentHolder args) {
        super(args);
        // The single FALSE value seeds both visibility subjects and also turns map zoom off.
        Boolean initialValue = Boolean.FALSE;
        addressDialogShown = ValueSubject.createDefault(initialValue);
        panelShown = ValueSubject.createDefault(initialValue);
        shownItems = new HashSet<>();
        // The controller gets this presenter and the router. onAttach later starts it against the
        // order context and the state store's map objects.
        mapObjectsController = new MapObjectsController(this, services.router);
        delegate = new MainScreenDelegate(args, this);
        locationPermissionHelper = new LocationPermissionHelper(services.getActivityProvider(), services.getPermissionChecker(), services.getLocationManager());
        AppServices appServices = services;
        OrderContext orderContext = getOrderContext();
        viewBinder = new ConfigTable(2);
        GeoService geoService = appServices.geoService;
        routePoints = new Store(geoService);
        MapProvider mapProvider = appServices.getMapProvider();
        // The map controller reports back through GenericCallback 12 bound to this presenter, and
        // it follows the order context's location source.
        mapController = new MapController(mapProvider, appServices.mapSettings, new GenericCallback(this, 12), orderContext.locationSource);
        // The map mode comes from the router's config before anything is shown.
        mapController.mode = appServices.router.config.getMapMode();
        mapController.view.zoomEnabled.accept(initialValue);
        (scheduleController = new CreateOrderStream(routePoints, services.appComponent)).start(null);
        // combineLatest emits once both subjects hold a value, which happens at once because both
        // have defaults. distinctUntilChanged drops any combined value equal to the previous one.
        // For example, opening the dialog while the panel stays closed produces a new emission
        // only if CommonFunctions 10 maps the pair (false, true) to something other than it did
        // for (false, false).
        Observable visibility = Observable.combineLatest(panelShown, addressDialogShown, new CommonFunctions(10)).distinctUntilChanged(Functions.IDENTITY);
        CommonFunctions visibilityFilter = new CommonFunctions(14);
        // Only the combined values that visibilityFilter lets through reach DeliveryEventHandler
        // 27.
        Observable filteredVisibility = com.bumptech.glide.d_2.p(new ObservableOperator(visibility, visibilityFilter, 5));
        DeliveryEventHandler onVisibility = new DeliveryEventHandler(this, 27);
        // Errors on this stream go to the library's default error consumer, because no
        // screen-specific handler is given.
        ErrorConsumer onError = Functions.ON_ERROR_MISSING;
        ConsumerObserver visibilityObserver = new ConsumerObserver(onVisibility, onError);
        // The subscription starts here in the constructor, so the visibility stream is live before
        // the first onAttach.
        filteredVisibility.subscribe(visibilityObserver);
        visibilitySubscription = visibilityObserver;
    }

    @Override
    public final void onAttach() {
        EmptyConsumer emptyConsumer = Functions.EMPTY_CONSUMER;
        EmptyAction emptyAction = Functions.EMPTY_ACTION;
        ErrorConsumer onError = Functions.ON_ERROR_MISSING;
        // The base class attaches first. The hooks, map listener and subscriptions below are then
        // added on top of it.
        super.onAttach();
        // LifecycleHandler over SimpleAction 16 is added to the screen's lifecycle hooks, ahead of
        // the MainScreenLifecycleListener that is added near the end of this method.
        LifecycleHandler lifecycleHandler = new LifecycleHandler(new SimpleAction(16), 4);
        LifecycleHooks hooks = lifecycleHooks;
        hooks.add(lifecycleHandler);
        AppServices appServices = services;
        OrderContext orderContext = getOrderContext();
        // The delegate's map listener is registered with the app services. The delegate itself is
        // released in onDetach.
        appServices.registerMapListener(delegate.getMapListener());
        CameraTracker tracker = mapController.tracker;
        // The started flag makes the tracker start only once, even if onAttach runs again for the
        // same presenter.
        if (!tracker.started) {
            tracker.started = true;
            tracker.start();
        }
        // The demo view is shown only when the current profile's mode is ServiceSpace.DEMO.
        boolean isDemo = ((ProfileRepository) ((ProfileSourceWrapper) profileHolder.source).repository).getProfile().mode == ServiceSpace.DEMO;
        send(ScreenCommand.SHOW_DEMO_VIEW, isDemo);
        boolean showAddCard;
        // The add-card message depends on the region only when no card is saved. For example, with
        // zero cards and a region set, isCardRequired gets a one-item list holding that region.
        // With zero cards and no region it gets null. With any saved card the result is false and
        // the region is not read.
        if (((PaymentRepository) paymentMethodsHolder.repository).paymentMethods.cards.values().isEmpty()) {
            Region region = ((ProfileRepository) ((ProfileSourceWrapper) profileHolder.source).repository).getProfile().region;
            showAddCard = CommonUtils.isCardRequired(region != null ? Collections.singletonList(region) : null);
        } else {
            showAddCard = false;
        }
        send(ScreenCommand.SHOW_ADD_CARD_MESSAGE, showAddCard);
        LocationSource locationSource = orderContext.locationSource;
        // The ride button is shown on every attach, and both vertical "new" labels start hidden
        // until other code changes them.
        send(ScreenCommand.SHOW_RIDE_BUTTON, Boolean.TRUE);
        Boolean hidden = Boolean.FALSE;
        send(ScreenCommand.SHOW_FIRST_VERTICAL_NEW_LABEL, hidden);
        send(ScreenCommand.SHOW_SECOND_VERTICAL_NEW_LABEL, hidden);
        // Profile changes are mapped by ProfileMapper 22 and handed to DeliveryEventHandler 16.
        // Errors go to the default consumer.
        Observable profileUpdates = ((ProfileRepository) ((ProfileSourceWrapper) profileHolder.source).repository).observeProfile().map(new ProfileMapper(22));
        DeliveryEventHandler onProfile = new DeliveryEventHandler(this, 16);
        ConsumerObserver profileObserver = new ConsumerObserver(onProfile, onError);
        profileUpdates.subscribe(profileObserver);
        BalanceInteractor balance = walletBalanceInteractor;
        Observable accountUpdates = ((AccountRepository) balance.accountRepository).observe();
        // The wallet balance subject is reached through the wallet holder's WalletStore, the same
        // store inject wraps in a ValueHolder.
        ValueSubject walletBalance = ((WalletStore) ((ValueHolder) balance.walletHolder).value).storage.state.balance;
        WalletBalanceFunction balanceFunction = new WalletBalanceFunction(2);
        Observable balanceUpdates = com.bumptech.glide.d_2.p(new Transform(walletBalance, balanceFunction, 3));
        IdentityFunction identity = Functions.IDENTITY;
        // Emits nothing until both the account stream and the deduplicated balance have produced a
        // value. After that, each change on either side produces a new pair combined by
        // CombineFunctions 25.
        Observable walletState = Observable.combineLatest(accountUpdates, balanceUpdates.distinctUntilChanged(identity), new CombineFunctions(25));
        BalanceAction balanceAction = new BalanceAction(balance);
        // Each combined value is passed to a BalanceAction over the same interactor, and a second
        // BalanceAction runs when the stream completes.
        Completable walletSync = com.bumptech.glide.d_2.n(new ObservableSource(walletState, balanceAction)).doOnComplete(new BalanceAction(balance));
        AlwaysTruePredicate alwaysTrue = Functions.ALWAYS_TRUE;
        // The sync chain gets the always-true predicate and is subscribed with no callbacks. The
        // returned Disposable joins this method's batch so it ends with the others.
        Disposable walletSubscription = com.bumptech.glide.d_2.n(new CompletableOperator(3, walletSync, alwaysTrue)).subscribe();
        Observable contextEvents = orderContext.events;
        DeliveryEventHandler onContextEvent = new DeliveryEventHandler(this, 17);
        ConsumerObserver contextObserver = new ConsumerObserver(onContextEvent, onError);
        contextEvents.subscribe(contextObserver);
        // Settings changes from the injected stream source are handed to DeliveryEventHandler 18.
        Observable settingsUpdates = settingsStreamSource.observe();
        DeliveryEventHandler onSettings = new DeliveryEventHandler(this, 18);
        ConsumerObserver settingsObserver = new ConsumerObserver(onSettings, onError);
        settingsUpdates.subscribe(settingsObserver);
        // observeTariffs is called three times in this method. Each call is a separate
        // subscription with its own handler chain: this one, the location chain, and the company
        // selection chain.
        Observable tariffs = ((ServiceTariffRepository) tariffSource.b).observeTariffs();
        DeliveryEventHandler onTariffs = new DeliveryEventHandler(this, 19);
        ConsumerObserver tariffsObserver = new ConsumerObserver(onTariffs, onError);
        tariffs.subscribe(tariffsObserver);
        Observable tariffsOnMain = ((ServiceTariffRepository) tariffSource.b).observeTariffs().observeOn(mainScheduler());
        DeliveryEventHandler tariffCheck = new DeliveryEventHandler(this, 20);
        // Tariffs are checked by DeliveryEventHandler 20 on the main scheduler and filtered by
        // CommonFunctions 9. switchMap then drops the location work started for an older tariff
        // value as soon as a newer one arrives.
        Observable tariffLocations = com.bumptech.glide.d_2.p(new ObservableOperator(tariffsOnMain, tariffCheck, 5)).filter(new CommonFunctions(9)).switchMap(new BoundFunction(27, this, locationSource));
        Logger screenLogger = logger;
        LoggingAction logError = new LoggingAction(screenLogger, 21);
        // Values are ignored and errors are logged through the screen's logger, so a failure here
        // is recorded instead of reaching the default consumer.
        ConsumerObserver tariffLocationsObserver = new ConsumerObserver(emptyConsumer, logError);
        tariffLocations.subscribe(tariffLocationsObserver);
        Observable tariffsForSelection = ((ServiceTariffRepository) tariffSource.b).observeTariffs().observeOn(mainScheduler());
        DeliveryEventHandler selectionCheck = new DeliveryEventHandler(this, 21);
        // Each location that passes is paired with the companies serving there (DeliveryEventHandler 7 gives an address, which 8 does not read).
        Observable tariffSelection = com.bumptech.glide.d_2.p(new ObservableOperator(tariffsForSelection, selectionCheck, 5)).switchMap(((ServiceTariffRepository) tariffSource.b)::observeCompanies);
        // The vertical buttons' requests (ButtonStateCombiner) go to the delivery store, which opens a company's page.
        verticalButtons.requester = (app.delivery.DeliveryStore) deliveryState;
        ((app.delivery.DeliveryStore) deliveryState).companies = (data.RegionServiceTariffs) tariffSource.b;
        // The companies found for the selected location reach DeliveryEventHandler 8.
        DeliveryEventHandler onTariffSelection = new DeliveryEventHandler(this, 8);
        ConsumerObserver tariffSelectionObserver = new ConsumerObserver(onTariffSelection, onError);
        tariffSelection.subscribe(tariffSelectionObserver);
        // Status values are compared with the identity function, so a repeated status is not
        // handled twice in a row.
        Observable statusUpdates = getOrderContext().status.distinctUntilChanged(identity);
        DeliveryEventHandler onStatus = new DeliveryEventHandler(this, 9);
        ConsumerObserver statusObserver = new ConsumerObserver(onStatus, onError);
        statusUpdates.subscribe(statusObserver);
        PaymentMethods paymentMethods = ((PaymentRepository) paymentMethodsHolder.repository).paymentMethods;
        // A change to the card list and a change of default card both trigger DeliveryEventHandler
        // 10 on the main scheduler.
        Observable cardChanges = Observable.merge(paymentMethods.cardsUpdates, paymentMethods.defaultCardUpdates).observeOn(mainScheduler());
        DeliveryEventHandler onCards = new DeliveryEventHandler(this, 10);
        ConsumerObserver cardsObserver = new ConsumerObserver(onCards, onError);
        cardChanges.subscribe(cardsObserver);
        AddressSource source = addressSource;
        // Addresses are queried with a SourceFunction bound to the same source.
        Observable addresses = source.query(new SourceFunction(source, 0));
        DeliveryEventHandler onAddresses = new DeliveryEventHandler(this, 22);
        // DeliveryEventHandler 22 sees each address result before the switch to the main
        // scheduler. markLoaded (CommonFunctions 11) runs after that switch.
        Observable trackedAddresses = com.bumptech.glide.d_2.p(new ObservableDoOnEach(addresses, onAddresses, emptyConsumer, emptyAction)).observeOn(mainScheduler());
        CommonFunctions markLoaded = new CommonFunctions(11);
        Observable loadedAddresses = com.bumptech.glide.d_2.p(new ObservableDoOnEach(trackedAddresses, markLoaded, emptyConsumer, emptyAction));
        SavedPlacesRepository places = savedPlacesRepository;
        Stream2 placeUpdates = (Stream2) places.updates;
        ArrayList savedPlaces = places.getPlaces();
        // The saved places are emitted first, then every later update.
        Observable suggestions = Observable.combineLatest(loadedAddresses, Observable.concat(Observable.just(savedPlaces), placeUpdates), new CommonFunctions(12));
        // CommonFunctions bound to this presenter turns each combination into what
        // DeliveryEventHandler 11 receives.
        CommonFunctions suggestionsMapper = new CommonFunctions(this);
        Observable mappedSuggestions = com.bumptech.glide.d_2.p(new Transform(suggestions, suggestionsMapper, 3));
        DeliveryEventHandler onSuggestions = new DeliveryEventHandler(this, 11);
        ConsumerObserver suggestionsObserver = new ConsumerObserver(onSuggestions, onError);
        mappedSuggestions.subscribe(suggestionsObserver);
        Observable badges = menuBadgeRepository.observe();
        Observable balanceChanges = balanceInteractor.observeBalance();
        BannerFunctions bannerFunction = new BannerFunctions(20);
        // Menu state pairs the badge stream with the balance mapped by BannerFunctions 20. It is
        // combined by CommonFunctions 8 and handled on the main scheduler by DeliveryEventHandler
        // 12.
        Observable menuState = Observable.combineLatest(badges, com.bumptech.glide.d_2.p(new Transform(balanceChanges, bannerFunction, 3)), new CommonFunctions(8)).observeOn(mainScheduler());
        DeliveryEventHandler onMenuState = new DeliveryEventHandler(this, 12);
        ConsumerObserver menuStateObserver = new ConsumerObserver(onMenuState, onError);
        menuState.subscribe(menuStateObserver);
        Observable badgeSource = menuBadgeRepository.source.observe();
        MenuFunctions menuFunction = new MenuFunctions(19);
        // The badge repository's own source is mapped by MenuFunctions 19 into counts for
        // DeliveryEventHandler 13.
        Observable badgeCounts = com.bumptech.glide.d_2.p(new Transform(badgeSource, menuFunction, 3)).observeOn(mainScheduler());
        DeliveryEventHandler onBadgeCounts = new DeliveryEventHandler(this, 13);
        ConsumerObserver badgeCountsObserver = new ConsumerObserver(onBadgeCounts, onError);
        badgeCounts.subscribe(badgeCountsObserver);
        // Created and updated orders come from the same OrderUpdatesRepository that inject wraps
        // in orderUpdates. They are handled by DeliveryEventHandler 14 and 15 respectively.
        Observable createdOrders = ((OrderUpdatesRepository) orderUpdates.target).streams.created;
        DeliveryEventHandler onCreatedOrder = new DeliveryEventHandler(this, 14);
        ConsumerObserver createdOrdersObserver = new ConsumerObserver(onCreatedOrder, onError);
        createdOrders.subscribe(createdOrdersObserver);
        Observable updatedOrders = ((OrderUpdatesRepository) orderUpdates.target).streams.updated;
        DeliveryEventHandler onUpdatedOrder = new DeliveryEventHandler(this, 15);
        ConsumerObserver updatedOrdersObserver = new ConsumerObserver(onUpdatedOrder, onError);
        updatedOrders.subscribe(updatedOrdersObserver);
        // These 14 subscriptions are handed to the screen's disposables, which own them from here
        // on.
        Disposable[] attachSubscriptions = {profileObserver, walletSubscription, contextObserver, settingsObserver, tariffsObserver, tariffLocationsObserver, tariffSelectionObserver, statusObserver, cardsObserver, suggestionsObserver, menuStateObserver, badgeCountsObserver, createdOrdersObserver, updatedOrdersObserver};
        disposables.addAll(attachSubscriptions);
        // The device's fixes (the processor's location stream) give the current location the route starts from.
        disposables.addAll(host.appComponent.tripRepository.locationSource.updates().subscribe(fix -> currentLocationPoint = GeoUtils.toLatLng((app.message.Location2) fix), onError));
        // A link the launcher published (deeplink.DeepLinks) opens the page its NAVIGATION_INFO_TYPE
        // names; a kind not handled here opens nothing.
        // A saved page's link (NAVIGATE_TO_SAVED_PAGE_TYPE) stands for the page stored under short_link_tag (NavigationMapper 2).
        app.ui4.NavigationMapper savedPages = new app.ui4.NavigationMapper(new app.tasks3.AnnotationArgsVisitor(null, null, null,
                new prefs.PreferenceHolder(new app.data2.SharedPreferencesStore(app.sdk.AppContext.get()).getPreferences())), 2);
        // The link kept from before this start only if no earlier start took it (DeepLinks.takenBy); later links all.
        Object screen = new Object(), kept = DeepLinks.events.getValue();
        // screen is a new object on each onAttach, so each attach counts as a separate taker. The
        // check compares by identity, so any link object other than the one current at attach time
        // always passes.
        Observable taken = DeepLinks.events.filter(link -> link != kept || DeepLinks.takenBy(link, screen));
        // links is subscribed several times below. Each subscription runs its own chain from
        // DeepLinks.events, including the savedPages lookup. concatMap keeps the links in arrival
        // order, and each result's params become a NavigationEvent delivered on the main
        // scheduler.
        Observable links = taken.concatMap(link -> savedPages.apply_2(link)).map(link -> new NavigationEvent((Map) ((LinkRequest) link).params)).observeOn(mainScheduler());
        // GenericDispatcher 28 picks the events that open the wallet and GenericDispatcher 27 the
        // ones that run ContentLoader 0. Delivery links pass their DeliveryUrl with no post data.
        disposables.addAll(links.filter(new GenericDispatcher(28)::test).subscribe(event -> openWallet(), onError),
                links.filter(new GenericDispatcher(27)::test).subscribe(event -> new ContentLoader(this, 0).run(), onError),
                links.filter(event -> "DELIVERY_ORDER_TYPE".equals(((NavigationEvent) event).extras.get("NAVIGATION_INFO_TYPE")))
                        .subscribe(event -> openDeliveryPage((String) ((NavigationEvent) event).extras.get("DeliveryUrl"), null), onError));
        // A saved place's launcher shortcut (ORDER_TO_SAVED_PLACE_TYPE): DispatchingSupplier 13 finds the place its id
        // names, which becomes the destination as a tapped saved suggestion does.
        app.navinfo.NavigationProcessor linkProcessor = new app.navinfo.NavigationProcessor(logging.Logger2.forClass(app.navinfo.NavigationProcessor.class),
                host.appComponent.orderStateStore.pollingProvider.get(), host.appComponent.tripRepository.placeMultiHolder().source);
        // It waits for the device's location, which the route then starts from.
        disposables.addAll(taken.concatMap(link -> new dispatch.DispatchingSupplier(13, linkProcessor, link).get())
                .concatMap(place -> currentLocationPoint != null ? Observable.just(place) : host.appComponent.tripRepository.locationSource.updates().take(1).map(fix -> place))
                .observeOn(mainScheduler()).subscribe(place -> startRouteEditing(routePoints.createItem(((app.places.suggest.SavedPlace) place).place)), onError));
        // The orders under way open their screens over this one (the tracker's steps) until the screen finishes.
        if (orderStatusTracker == null) {
            // The tracker is created only on the first attach. On a later attach the existing
            // tracker is kept, and its disposables are not added again.
            orderStatusTracker = new app.orderstate.OrderStatusTracker(this, host.appComponent);
            disposables.addAll(orderStatusTracker.disposables);
            // The tracker's disposables join the screen's before start runs, so everything started
            // here is owned by the screen.
            orderStatusTracker.start();
        }
        // A promo code's link (NAVIGATE_TO_PROMO_CODE_TYPE, its code under NAVIGATE_TO_PROMO_CODE_KEY) opens the
        // add-promo screen with that code once no order's screen is up (OrderEventHandler 0, DeepLinkRunnable 1).
        app.orderstate.OrderEventHandler onPromoCode = new app.orderstate.OrderEventHandler(orderStatusTracker, 0);
        // Promo-code links pass the value stored under NAVIGATE_TO_PROMO_CODE_KEY to the handler.
        // Map.get gives null when the key is absent.
        disposables.addAll(links.filter(event -> "NAVIGATE_TO_PROMO_CODE_TYPE".equals(((NavigationEvent) event).extras.get("NAVIGATION_INFO_TYPE")))
                .subscribe(event -> onPromoCode.accept(((NavigationEvent) event).extras.get("NAVIGATE_TO_PROMO_CODE_KEY")), onError));
        // The lifecycle listener is added after every stream above is subscribed.
        hooks.add(new MainScreenLifecycleListener(this, appServices));
        MapObjectsController controller = this.mapObjectsController;
        OrderContext controllerContext = controller.screen.getOrderContext();
        // The controller's initial objects are read straight from the state store behind its
        // suggestions source.
        Iterator iterator = ((StateStore) ((AddressStateSource) ((SourceAdapter) controller.suggestionsHolder.source).source).store).state.mapObjects.iterator();
        while (true) {
            EntryIterator flagIterator = (EntryIterator) iterator;
            // The loop reads EntryIterator's hasMore flag instead of calling hasNext, and adds
            // each object before started is set.
            if (!flagIterator.hasMore) {
                break;
            }
            controller.addMapObject((MapObject) flagIterator.next());
        }
        // started becomes true only after the existing objects are added and before any stream is
        // subscribed.
        controller.started = true;
        CompositeSubscription controllerDisposables = controller.disposables;
        // Order-context events reach the controller through MapObjectsCallback 2. The callbacks
        // that follow take the controller's other streams: added and removed objects go to 6 and
        // 7, and the repository streams go to 8, 9, 11, 0, 1 and 5.
        Observable controllerEvents = controllerContext.events;
        MapObjectsCallback onControllerEvent = new MapObjectsCallback(controller, 2);
        ConsumerObserver controllerEventsObserver = new ConsumerObserver(onControllerEvent, onError);
        controllerEvents.subscribe(controllerEventsObserver);
        Observable addedObjects = ((SourceAdapter) controller.suggestionsHolder.source).observeAdded();
        MapObjectsCallback onAdded = new MapObjectsCallback(controller, 6);
        ConsumerObserver addedObserver = new ConsumerObserver(onAdded, onError);
        addedObjects.subscribe(addedObserver);
        Observable removedObjects = ((SourceAdapter) controller.suggestionsHolder.source).observeRemoved();
        MapObjectsCallback onRemoved = new MapObjectsCallback(controller, 7);
        ConsumerObserver removedObserver = new ConsumerObserver(onRemoved, onError);
        removedObjects.subscribe(removedObserver);
        MapObjectsRepository objects = controller.mapObjectsRepository;
        Observable objectUpdates = objects.observe();
        MapObjectFunctions objectFilter = new MapObjectFunctions(7);
        Observable filteredObjects = com.bumptech.glide.d_2.p(new ObservableOperator(objectUpdates, objectFilter, 5));
        MapObjectsFunction objectMapper = new MapObjectsFunction(objects, 3);
        Observable mappedObjects = com.bumptech.glide.d_2.p(new Transform(filteredObjects, objectMapper, 1));
        GenericConsumer objectConsumer = new GenericConsumer(21);
        Observable trackedObjects = com.bumptech.glide.d_2.p(new ObservableDoOnEach(mappedObjects, objectConsumer, emptyConsumer, emptyAction));
        MapObjectsCallback onObjects = new MapObjectsCallback(controller, 8);
        ConsumerObserver objectsObserver = new ConsumerObserver(onObjects, onError);
        trackedObjects.subscribe(objectsObserver);
        MapObjectsRepository secondObjects = controller.mapObjectsRepository;
        Observable secondUpdates = secondObjects.observe();
        MapObjectFunctions secondFilter = new MapObjectFunctions(8);
        // A concurrency limit of Integer.MAX_VALUE lets flatMap merge every inner stream at once,
        // without queuing any. The same limit is used by the repository chains below.
        Observable secondFlat = com.bumptech.glide.d_2.p(new ObservableOperator(secondUpdates, secondFilter, 5)).flatMap(new MapObjectsFunction(secondObjects, 5), Integer.MAX_VALUE);
        MapObjectFunctions secondMapper = new MapObjectFunctions(9);
        Observable secondMapped = com.bumptech.glide.d_2.p(new Transform(secondFlat, secondMapper, 3));
        MapObjectsCallback onSecond = new MapObjectsCallback(controller, 9);
        ConsumerObserver secondObserver = new ConsumerObserver(onSecond, onError);
        secondMapped.subscribe(secondObserver);
        MapObjectsRepository dataSource = controller.mapObjectsRepository;
        Observable dataUpdates = dataSource.observe();
        CombineFunctions dataFilter = new CombineFunctions(29);
        Observable dataFlat = com.bumptech.glide.d_2.p(new ObservableOperator(dataUpdates, dataFilter, 5)).flatMap(new MapDataFunction(dataSource, 1), Integer.MAX_VALUE);
        MapDataMapper dataMapper = new MapDataMapper(0);
        Observable dataMapped = com.bumptech.glide.d_2.p(new Transform(dataFlat, dataMapper, 3));
        MapObjectsCallback dataCheck = new MapObjectsCallback(controller, 10);
        // MapObjectsCallback 10 checks the mapped data before MapObjectsCallback 11 receives it.
        Observable dataChecked = com.bumptech.glide.d_2.p(new ObservableOperator(dataMapped, dataCheck, 5));
        MapObjectsCallback onData = new MapObjectsCallback(controller, 11);
        ConsumerObserver dataObserver = new ConsumerObserver(onData, onError);
        dataChecked.subscribe(dataObserver);
        MapObjectsRepository thirdObjects = controller.mapObjectsRepository;
        Observable thirdUpdates = thirdObjects.observe();
        MapObjectFunctions thirdFilter = new MapObjectFunctions(11);
        Observable thirdFlat = com.bumptech.glide.d_2.p(new ObservableOperator(thirdUpdates, thirdFilter, 5)).flatMap(new MapObjectsFunction(thirdObjects, 1), Integer.MAX_VALUE);
        MapObjectsFunction thirdTracker = new MapObjectsFunction(thirdObjects, 2);
        // The repository's initialState items are merged in, so MapObjectsCallback 0 also receives
        // the objects that existed before this subscription, next to the live updates.
        Observable thirdTracked = com.bumptech.glide.d_2.p(new ObservableDoOnEach(thirdFlat, thirdTracker, emptyConsumer, emptyAction)).mergeWith(Observable.from(thirdObjects.initialState));
        MapObjectsCallback onThird = new MapObjectsCallback(controller, 0);
        ConsumerObserver thirdObserver = new ConsumerObserver(onThird, onError);
        thirdTracked.subscribe(thirdObserver);
        MapObjectsRepository fourthObjects = controller.mapObjectsRepository;
        Observable fourthUpdates = fourthObjects.observe();
        MapObjectFunctions fourthFilter = new MapObjectFunctions(10);
        Observable fourthFiltered = com.bumptech.glide.d_2.p(new ObservableOperator(fourthUpdates, fourthFilter, 5));
        MapObjectsFunction fourthCheck = new MapObjectsFunction(fourthObjects, 6);
        // This chain applies two checks, MapObjectFunctions 10 and MapObjectsFunction 6, before
        // flattening with MapObjectsFunction 7.
        Observable fourthFlat = com.bumptech.glide.d_2.p(new ObservableOperator(fourthFiltered, fourthCheck, 5)).flatMap(new MapObjectsFunction(fourthObjects, 7), Integer.MAX_VALUE);
        MapObjectsCallback onFourth = new MapObjectsCallback(controller, 1);
        ConsumerObserver fourthObserver = new ConsumerObserver(onFourth, onError);
        fourthFlat.subscribe(fourthObserver);
        MapObjectsRepository secondDataSource = controller.mapObjectsRepository;
        Observable secondDataUpdates = secondDataSource.observe();
        CombineFunctions secondDataFilter = new CombineFunctions(27);
        Observable secondDataFlat = com.bumptech.glide.d_2.p(new ObservableOperator(secondDataUpdates, secondDataFilter, 5)).flatMap(new MapDataFunction(secondDataSource, 0), Integer.MAX_VALUE);
        CombineFunctions secondDataMapper = new CombineFunctions(28);
        Observable secondDataMapped = com.bumptech.glide.d_2.p(new Transform(secondDataFlat, secondDataMapper, 3));
        MapObjectsCallback onSecondData = new MapObjectsCallback(controller, 5);
        ConsumerObserver secondDataObserver = new ConsumerObserver(onSecondData, onError);
        secondDataMapped.subscribe(secondDataObserver);
        // All nine controller subscriptions go into the controller's own disposables. onDetach
        // clears them through mapObjectsController.disposables.
        controllerDisposables.addAll(controllerEventsObserver, addedObserver, removedObserver, objectsObserver, secondObserver, dataObserver, thirdObserver, fourthObserver, secondDataObserver);
        // refresh runs only once every controller stream is subscribed.
        controller.refresh();
    }

    @Override
    public final void onSettingChanged(SettingType setting) {
        CreateOrderStream schedule = scheduleController;
        // Only a TIMEZONE change matters here, and only while a schedule controller exists. After
        // onDetach it is null, so the change is ignored.
        if (schedule != null && setting == SettingType.TIMEZONE) {
            Long time = (Long) app.values.Extras.resolve(schedule.fareAmount);
            // A stored time of 0 or below is left as it is. A positive time is shifted with the
            // previous offset and published again.
            if (time > 0L) {
                long adjusted = TimeUtils.adjust(time, schedule.timestamp);
                schedule.fareAmount.publish(adjusted);
            }
            // The offset is refreshed after the adjustment, because adjust has to see the old
            // offset. Storing it first would make adjust use the new offset for both sides.
            schedule.timestamp = CommonUtils.currentOffset();
        }
    }

    @Override
    public final void inject(MainScreenComponent component) {
        AppComponent appComponent = component.appComponent;
        ViewModelContext viewModelContext = appComponent.viewModelContext();
        Preconditions.checkNotNull(viewModelContext);
        // The map card starts collapsed with its add-card, card and payment blocks hidden. Other
        // code shows them later.
        MapCardPresenter cardPresenter = new MapCardPresenter(viewModelContext);
        cardPresenter.expanded = false;
        MapCardView cardView = (MapCardView) cardPresenter.view;
        cardView.addCardBlock.setVisible(false);
        CardBlock cardBlock = cardView.cardBlock;
        cardBlock.setVisible(false);
        cardView.paymentBlock.setVisible(false);
        MainStrings strings = cardPresenter.getStrings();
        cardView.header.setTitle(strings.mapCardHeader());
        // MapCardClick 0 handles the header button and MapCardClick 1 the action button. Both are
        // bound to the same card presenter.
        cardView.headerButton.setOnClickListener(new MapCardClick(cardPresenter, 0));
        TextBlock addCardBlock = cardView.addCardBlock;
        addCardBlock.setTitle(strings.addCardTitle());
        addCardBlock.setText(strings.addCardDescription());
        cardView.hintLabel.setText(strings.addCardHint());
        cardView.actionButton.setOnClickListener(new MapCardClick(cardPresenter, 1));
        // The card block title is looked up by the key MAP_CARD_ADD_CARD through the localizer.
        // The other texts come from MainStrings.
        cardBlock.title.setText(cardPresenter.localizer.getString("MAP_CARD_ADD_CARD"));
        cardBlock.button.setText(strings.addCardButton());
        addCardBlock.setVisible(false);
        ButtonBlock titleButton = cardView.titleButton;
        TextProvider textProvider = cardPresenter.textProvider;
        // The title button and the subtitle label both get the label of the text provider's
        // current value.
        titleButton.setText(textProvider.current().getLabel());
        cardView.subtitleLabel.setText(textProvider.current().getLabel());
        // The card presenter gets its own FavoritesFormatter. The balance interactor below gets a
        // separate one built from the same strings provider.
        cardPresenter.favoritesFormatter = new FavoritesFormatter((Strings) component.stringsProvider.get());
        mapCardPresenter = cardPresenter;
        addressSource = component.addressSource();
        Preferences placesPreferences = appComponent.preferences();
        Preconditions.checkNotNull(placesPreferences);
        savedPlacesRepository = new SavedPlacesRepository(placesPreferences);
        PaymentComponent paymentComponent = component.paymentComponent;
        paymentMethodsHolder = paymentComponent.paymentMethodsHolder();
        Preferences policyPreferences = appComponent.preferences();
        Preconditions.checkNotNull(policyPreferences);
        PaymentService paymentService = (PaymentService) appComponent.paymentServiceProvider.get();
        Preconditions.checkNotNull(paymentService);
        // The location policy action keeps these preferences. Case 9 of onViewEvent writes
        // locationPolicyAccepted through them.
        locationPolicyAction = new PreferenceBackedAction(10, policyPreferences, paymentService);
        SessionManager sessionManager = (SessionManager) component.sessionManagerProvider.get();
        lastAddressSource = component.locationComponent.lastAddressSource();
        menuBadgeRepository = component.menuBadgeRepository();
        menuBadgeSettings = component.menuBadgeSettings();
        balanceInteractor = component.balanceInteractor();
        Preferences onboardingPrefs = component.appComponent.preferences();
        Preconditions.checkNotNull(onboardingPrefs);
        // openWallet reads ONBOARDING_WALLET_KEY from these preferences to decide whether
        // onboarding runs first.
        onboardingPreferences = new PreferenceStore(onboardingPrefs);
        profileHolder = component.profileHolder();
        StateStore stateStore = (StateStore) appComponent.stateStoreProvider.get();
        WalletStateSource walletStateSource = new WalletStateSource(stateStore);
        FeatureFlags featureFlags = (FeatureFlags) appComponent.featureFlagsProvider.get();
        // The wallet stream joins the wallet state read from the state store with the feature
        // flags.
        StreamFactory streamFactory = new StreamFactory(3, walletStateSource, featureFlags);
        walletStreamSource = new StreamSource(streamFactory, 0);
        MainNavigator mainNavigator = component.navigationComponent.mainNavigator();
        Preconditions.checkNotNull(mainNavigator);
        navigator = mainNavigator;
        WalletSettings walletSettings = (WalletSettings) component.walletSettingsProvider.get();
        ValueHolder walletSettingsHolder = new ValueHolder(walletSettings, 4);
        AccountRepository accountRepository = (AccountRepository) component.accountRepositoryProvider.get();
        WalletStore walletStore = appComponent.walletStore();
        ValueHolder walletStoreHolder = new ValueHolder(walletStore, 5);
        BillingClient billingClient = appComponent.billingClient();
        Preconditions.checkNotNull(billingClient);
        FavoritesFormatter favoritesFormatter = new FavoritesFormatter((Strings) component.stringsProvider.get());
        // onAttach reads this interactor's accountRepository and walletHolder. The holder's value
        // is the WalletStore wrapped here, which is why onAttach can cast it back.
        walletBalanceInteractor = new BalanceInteractor(walletSettingsHolder, accountRepository, walletStoreHolder, billingClient, favoritesFormatter);
        StateStore profileStateStore = (StateStore) component.stateStoreProvider.get();
        ProfileRepository profileRepository = new ProfileRepository(profileStateStore);
        SourceAdapter profileSource = new SourceAdapter(profileRepository, 17);
        SessionManager deliverySession = (SessionManager) component.sessionManagerProvider.get();
        ValueHolder sessionHolder = new ValueHolder(deliverySession, 15);
        // The delivery config gets two fresh option sets, is enabled, and reads from a new profile
        // repository over the state store and from the session holder. Cases 10 and 11 of
        // onViewEvent read its primary and secondary tariffs.
        DeliveryConfig config = new DeliveryConfig(0);
        config.firstOptions = new DeliveryOptions(0);
        config.secondOptions = new DeliveryOptions(0);
        config.enabled = Boolean.TRUE;
        config.profileSource = profileSource;
        config.sessionSource = sessionHolder;
        deliveryConfig = config;
        // The delivery entries' requests (ButtonStateCombiner, RouteFilterFunction) resolve in the delivery store.
        deliveryState = new app.delivery.DeliveryStore(config);
        AddressResolver resolver = appComponent.addressResolver();
        Preconditions.checkNotNull(resolver);
        // startRouteEditing uses this resolver to turn the current location into an address.
        addressResolver = resolver;
        favoritesInteractor = component.favoritesInteractor();
        Strings localizedStrings = (Strings) component.stringsProvider.get();
        OrderUpdatesRepository orderUpdatesRepository = (OrderUpdatesRepository) paymentComponent.orderUpdatesRepositoryProvider.get();
        Preconditions.checkNotNull(orderUpdatesRepository);
        // onAttach reads the created and updated order streams through this wrapper's target.
        orderUpdates = new SingleArgWrapper(orderUpdatesRepository, 23);
        Preferences wrapperPreferences = appComponent.preferences();
        Preconditions.checkNotNull(wrapperPreferences);
        // This wrapper is a separate PreferenceStore over the app preferences, distinct from
        // onboardingPreferences.
        preferencesWrapper = new PreferenceStore(wrapperPreferences);
        // The vertical buttons' "new" labels are counted in the same preferences.
        newLabelCounter = new app.labels.NewLabelCounter(new app.prefs.PreferenceReader(preferencesWrapper));
        // The device's location as the screen shows it (DeliveryEventHandler 19, a fix from its tariff source).
        deliveryPanel = new app.delivery.DeliveryPanel(System::currentTimeMillis);
        MapObjectsRepository mapObjectsRepository = (MapObjectsRepository) component.mapObjectsRepositoryProvider.get();
        settingsStreamSource = component.streamSource();
        // onAttach subscribes to this source's tariffs three times. openDelivery reads the billing
        // source set on the next line.
        tariffSource = component.tariffSource();
        billingSource = appComponent.billingSource();
        app.graph.AppComponentGraph graph = appComponent.orderStateStore;
        // The wallet screen's own top-up chain (the trip component's); the graph's createMainState reads providers this build leaves unset.
        paymentFlow = appComponent.tripRepository.walletRepository();
        paymentTracker = graph.createTransportFactory();
        cardRepository = graph.createEventSink();
        // The coupon loader works over the same WalletStore as the balance interactor.
        walletRepository = new WalletCouponLoader(walletStore);
    }

    public final void startRouteEditing(WaypointValue destination) {
        // The old controller is stopped before the Store is emptied. The new one is created after
        // the Store is empty and before any point is added.
        scheduleController.stop();
        Store points = routePoints;
        ArrayList items = (ArrayList) points.second;
        // Removes every route point, last first.
        while (items.size() > 0) {
            points.removeAt(items.size() - 1);
        }
        ScreenRouter router = services.router;
        (scheduleController = new CreateOrderStream(points, services.appComponent)).start(null);
        // The first point is the current location when one is known, and its address is resolved
        // through the Observable. Without a location, the first point is an empty placeholder.
        Point2 location = currentLocationPoint;
        // For example, with a known location and a tapped saved place, the Store ends up as
        // [current location, saved place]. With no location and no destination it holds a single
        // empty placeholder.
        if (location != null) {
            int geoState = GeoUtils.DEFAULT_INDEX;
            Waypoint point = new Waypoint(AddressType.LOCATION);
            // The location is stored with 0f as its second argument.
            point.location = GeoUtils.toLocation(location, 0f);
            // The address is not resolved here. The WaypointValue keeps the Observable, mapped by
            // CommonFunctions 7, for later subscribers.
            Observable address = addressResolver.resolve(currentLocationPoint).map(new CommonFunctions(7));
            WaypointValue item = new WaypointValue(points, point, address);
            item.isCurrentLocation = true;
            points.add(item);
        } else {
            points.add(new WaypointValue(points, null, null));
        }
        if (destination != null) {
            points.add(destination);
        }
        // The route is already reset when the dialog is requested. If a profile restriction is
        // set, showAddressDialog only sends the notice and the reset route stays as it is.
        showAddressDialog();
    }

    public final void startPreorder(WaypointValue destination) {
        scheduleController.stop();
        Store points = routePoints;
        ArrayList items = (ArrayList) points.second;
        while (items.size() > 0) {
            points.removeAt(items.size() - 1);
        }
        (scheduleController = new CreateOrderStream(points, services.appComponent)).start(null);
        // Unlike startRouteEditing, the origin here is always an empty placeholder, even when the
        // current location is known.
        points.add(new WaypointValue(points, null, null));
        if (destination != null) {
            points.add(destination);
        }
        // The restriction check comes after the points are set. A restricted profile is left with
        // the reset route and never reaches the preorder screen.
        ProfileRestriction restriction = this.profileRestriction;
        if (restriction != null) {
            send(ScreenCommand.NOTIFY_PROFILE_RESTRICTED, restriction);
            return;
        }
        MainNavigator mainNavigator = navigator;
        RouteFactory routeFactory = new RouteFactory(28);
        NavigationAction navigationAction = new NavigationAction(12, mainNavigator, routeFactory);
        NavigatorCallback callback = new NavigatorCallback(mainNavigator, 6);
        // The preorder screen opens for a result through the router. ResultFilter 8 keeps only the
        // results that DeliveryEventHandler 1 should handle.
        Observable result = mainNavigator.router.navigateForResult(this, navigationAction, callback);
        ResultFilter resultFilter = new ResultFilter(8);
        Disposable[] subscriptions = {com.bumptech.glide.d_2.o(new MaybeFilter(result, resultFilter, 0)).subscribe(new DeliveryEventHandler(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)};
        disposables.addAll(subscriptions);
    }

    /** A delivery order's link (the launcher's DeliveryUrl) opens the partner page (CustomIntegrationActivity). */
    public final void openDeliveryPage(String url, byte[] postData) {
        // The url and post data are wrapped together for ScreenFactory 6. The link path passes
        // null post data. The resulting task is owned by the screen's disposables.
        disposables.addAll(navigator.observe(this, new app.action.ScreenFactory(6, navigator, new views.NamedBytes(url, postData)), new app.callbacks.ScreenCallback(navigator, 19)).toTask());
    }

    public final void openWallet() {
        String onboardingWallet = onboardingPreferences.getString("ONBOARDING_WALLET_KEY", null);
        CompositeSubscription subscriptions = disposables;
        // Any stored value, even an empty string, counts as onboarding already done and opens the
        // wallet route 3 directly.
        if (onboardingWallet != null) {
            MainNavigator mainNavigator = navigator;
            subscriptions.addAll(mainNavigator.navigate(this, new NavigatorRoute(mainNavigator, 3), new NavigatorCallback(mainNavigator, 9)).subscribe());
            return;
        }
        MainNavigator mainNavigator = navigator;
        // On first use the onboarding route 4 runs. OnboardingAction 1 is attached through
        // FinallyCompletable, and the wallet route 3 is chained after it with andThen, so the
        // wallet opens after the onboarding Completable completes.
        Completable onboarding = mainNavigator.navigate(this, new NavigatorRoute(mainNavigator, 4), new NavigatorCallback(mainNavigator, 11));
        OnboardingAction afterOnboarding = new OnboardingAction(this, 1);
        Completable onboardingDone = com.bumptech.glide.d_2.n(new FinallyCompletable(onboarding, afterOnboarding, 0));
        MainNavigator walletNavigator = navigator;
        subscriptions.addAll(onboardingDone.andThen(walletNavigator.navigate(this, new NavigatorRoute(walletNavigator, 3), new NavigatorCallback(walletNavigator, 9))).subscribe());
    }

    public final void showAddressDialog() {
        ProfileRestriction restriction = this.profileRestriction;
        // A restricted profile gets the notice instead of the dialog.
        if (restriction != null) {
            send(ScreenCommand.NOTIFY_PROFILE_RESTRICTED, restriction);
            return;
        }
        ValueSubject dialogShown = this.addressDialogShown;
        (addressDialog = AddressDialogFactory.create(this, this, new GenericCallback(dialogShown, 11), services.router)).show();
    }

    public final void openDelivery(Object tariff, BiFunction function) {
        // Without an order context nothing happens: no progress is shown and no request is made.
        if (getOrderContext() == null) {
            return;
        }
        BillingInfo billingInfo = billingSource.J();
        DeviceInfo deviceInfo = services.deviceInfo.get();
        // Progress is shown before the request is built. OnboardingAction 0 is attached to the
        // request, and the success and failure handlers subscribe after it.
        send(ScreenCommand.SHOW_PROGRESS, Boolean.TRUE);
        // The caller's function builds the request from the billing info and the device info read
        // just above. Case 10 of onViewEvent passes ButtonStateCombiner 1 and case 11 passes
        // ButtonStateCombiner 0.
        Single request = (Single) function.apply(billingInfo, deviceInfo);
        OnboardingAction onFinish = new OnboardingAction(this, 0);
        Single trackedRequest = com.bumptech.glide.d_2.q(new SingleOperator(request, onFinish, 2));
        // The tariff rides along with the success handler TaggedDispatcher 28. Failures go to
        // DeliveryEventHandler 24.
        app.dispatch5.TaggedDispatcher onSuccess = new app.dispatch5.TaggedDispatcher(28, this, tariff);
        DeliveryEventHandler onFailure = new DeliveryEventHandler(this, 24);
        CallbackObserver observer = new CallbackObserver(1, onSuccess, onFailure);
        trackedRequest.subscribe(observer);
        Disposable[] subscriptions = {observer};
        disposables.addAll(subscriptions);
    }

    public final void requestLocation() {
        Stream2 permissionResults = services.permissionResults;
        LocationPermissionHelper helper = locationPermissionHelper;
        CoreFunctions resultFilter = new CoreFunctions(12);
        // Only the permission results accepted by CoreFunctions 12 are turned into locations by
        // the helper's PermissionFunction.
        Observable filteredResults = com.bumptech.glide.d_2.p(new ObservableOperator(permissionResults, resultFilter, 5));
        PermissionFunction permissionFunction = new PermissionFunction(helper, 15);
        Observable locations = com.bumptech.glide.d_2.p(new Transform(filteredResults, permissionFunction, 1));
        Observable lastLocation = helper.resolveLocationPermissions();
        // A null last-known-location Observable throws here, before anything is subscribed.
        Objects.requireNonNull(lastLocation, "other is null");
        // The permission-driven locations are joined with the helper's last-location Observable in
        // mode 6, and the result is delivered to DeliveryEventHandler 0.
        Observable locationsWithFallback = com.bumptech.glide.d_2.p(new ObservableOperator(locations, lastLocation, 6));
        DeliveryEventHandler onLocation = new DeliveryEventHandler(this, 0);
        ErrorConsumer onError = Functions.ON_ERROR_MISSING;
        ConsumerObserver locationObserver = new ConsumerObserver(onLocation, onError);
        locationsWithFallback.subscribe(locationObserver);
        Disposable[] subscriptions = {locationObserver};
        // Each call subscribes again and adds one more entry to disposables. Earlier location
        // subscriptions are not replaced.
        disposables.addAll(subscriptions);
    }

    @Override
    public final void onViewEvent(Event event) {
        ViewEvent viewEvent = (MainScreenEvent) event;
        Enum type = viewEvent.type;
        Object payload = viewEvent.payload;
        // The switch is keyed on the enum ordinal. Reordering or inserting constants in
        // ScreenEvent changes which branch runs. Ordinal 4 and any ordinal above 11 do
        // nothing.
        int ordinal = ((ScreenEvent) type).ordinal();
        CompositeSubscription subscriptions = disposables;
        List regions = null;
        Object selection = null;
        switch (ordinal) {
            case 0:
                // closeReason is set before close, so getTransitionType sees EXIT and picks the
                // system transition.
                closeReason = CloseReason.EXIT;
                close();
                return;
            case 1:
                {
                    int trackerState = AddressCarouselTracker.state;
                    Analytics.logEvent("Wallet_BalanceButton_Tap");
                    // The balance button logs its tap and goes through openWallet, so the
                    // onboarding check applies here too.
                    openWallet();
                    return;
                }
            case 2:
                {
                    Analytics.logEvent("Notification_OpenFromMain");
                    MainNavigator baseNavigator = navigator;
                    NotificationPayload notification = (NotificationPayload) payload;
                    // The tapped notification's payload is passed to NotificationRoute 0, and the
                    // route is subscribed under the screen's disposables.
                    subscriptions.addAll(baseNavigator.navigate(this, new NotificationRoute(baseNavigator, notification, 0), new NotificationCallback(baseNavigator, 2)).subscribe());
                    return;
                }
            case 3:
                {
                    int trackerState = AddressCarouselTracker.state;
                    Analytics.logEvent("Wallet_BalanceButton_Tap");
                    PaymentState info = this.topUpInfo;
                    if (info != null) {
                        // status is cleared on the shared PaymentState before the chain starts, so
                        // the steps do not see the previous attempt's status.
                        info.status = null;
                        Observable start = Observable.just(info);
                        DeliveryEventHandler firstStep = new DeliveryEventHandler(this, 2);
                        Observable afterFirst = com.bumptech.glide.d_2.o(new MaybeOperator(start, firstStep, 0));
                        DeliveryEventHandler secondStep = new DeliveryEventHandler(this, 3);
                        Observable afterSecond = com.bumptech.glide.d_2.o(new MaybeOperator(afterFirst, secondStep, 0));
                        DeliveryEventHandler thirdStep = new DeliveryEventHandler(this, 4);
                        Observable afterThird = com.bumptech.glide.d_2.o(new MaybeOperator(afterSecond, thirdStep, 0));
                        DeliveryEventHandler lastStep = new DeliveryEventHandler(this, 5);
                        // DeliveryEventHandler 2 to 5 run in order, each on what the previous step
                        // let through. An error at any step reaches DeliveryEventHandler 6. The
                        // result then gets the same always-true wrapper used for the wallet sync.
                        Completable topUp = com.bumptech.glide.d_2.n(new CompletableOperator(5, afterThird, lastStep)).doOnError(new DeliveryEventHandler(this, 6));
                        AlwaysTruePredicate alwaysTrue = Functions.ALWAYS_TRUE;
                        subscriptions.addAll(com.bumptech.glide.d_2.n(new CompletableOperator(3, topUp, alwaysTrue)).subscribe());
                        return;
                    }
                    // Without top-up info the debt top-up falls back to the plain wallet flow
                    // after logging a warning.
                    logger.warn("topUpInfo is null on top up wallet with debt.");
                    openWallet();
                    return;
                }
            case 5:
                {
                    MainNavigator mainNavigator = navigator;
                    Region region = ((ProfileRepository) ((ProfileSourceWrapper) profileHolder.source).repository).getProfile().region;
                    if (region != null) {
                        // The region list has one item when the profile has a region and is null
                        // otherwise. NavigatorCommand 3 receives it either way.
                        regions = Collections.singletonList(region);
                        selection = regions;
                    }
                    subscriptions.addAll(mainNavigator.navigate(this, new NavigatorCommand(mainNavigator, regions, 3), new NavigatorCallback(mainNavigator, 3)).subscribe());
                    return;
                }
            case 6:
                {
                    // Both branches log their own analytics event before starting their flow with
                    // no destination.
                    if (isPreorderMode) {
                        int trackerState = AddressCarouselTracker.state;
                        Analytics.logEvent("Oder_PreorderClick");
                        startPreorder(null);
                        return;
                    }
                    int trackerState = AddressCarouselTracker.state;
                    Analytics.logEvent("Order_WhereyougoClick");
                    startRouteEditing(null);
                    return;
                }
            case 7:
                {
                    Event click = (Event) payload;
                    if (click instanceof SourceEvent) {
                        PlaceType slot = ((SourceEvent) click).source;
                        int slotIndex = slot.ordinal();
                        // PlaceType ordinals 0, 1 and 2 log the new, home and work carousel taps
                        // and track 1, 2 and 3. Other ordinals log nothing but still open the
                        // address screen.
                        if (slotIndex != 0) {
                            if (slotIndex != 1) {
                                if (slotIndex == 2) {
                                    int trackerState = AddressCarouselTracker.state;
                                    Analytics.logAppEvent("ca_main_address_carousel_add_work_click");
                                    AddressCarouselTracker.track(3);
                                }
                            } else {
                                int trackerState = AddressCarouselTracker.state;
                                Analytics.logAppEvent("ca_main_address_carousel_add_home_click");
                                AddressCarouselTracker.track(2);
                            }
                        } else {
                            int trackerState = AddressCarouselTracker.state;
                            Analytics.logAppEvent("ca_main_address_carousel_add_new_click");
                            AddressCarouselTracker.track(1);
                        }
                        MainNavigator mainNavigator = navigator;
                        NavigationAction navigationAction = new NavigationAction(13, mainNavigator, slot);
                        NavigatorCallback callback = new NavigatorCallback(mainNavigator, 10);
                        Observable result = mainNavigator.router.navigateForResult(this, navigationAction, callback);
                        ResultFilter resultFilter = new ResultFilter(9);
                        Observable filteredResult = com.bumptech.glide.d_2.o(new MaybeOperator(result, resultFilter, 0));
                        // BoundFunction 29 saves the picked address under the tapped slot, and
                        // DeliveryEventHandler 28 runs after it succeeds.
                        BoundFunction saveAddress = new BoundFunction(29, this, slot);
                        Observable savedAddress = com.bumptech.glide.d_2.o(new MaybeOperator(filteredResult, saveAddress, 0)).doOnSuccess(new DeliveryEventHandler(this, 28)).toObservable();
                        SavedPlacesRepository places = savedPlacesRepository;
                        int slotOrdinal = slot.ordinal();
                        // Only the home slot (ordinal 1) and the work slot (ordinal 2) map to a
                        // favorite type. Any other slot leaves selection null.
                        if (slotOrdinal != 1) {
                            if (slotOrdinal == 2) {
                                selection = FavoriteType.WORK;
                            }
                        } else {
                            selection = FavoriteType.HOME;
                        }
                        Completable removal;
                        // For home or work, the existing favorite of that type is removed by
                        // TaskAction 29. For other slots removal completes at once. andThen runs
                        // the save only after the removal completes. For example, re-picking Home
                        // first clears the stored HOME entry.
                        if (selection == null) {
                            removal = com.bumptech.glide.d_2.n(CompletableComplete.INSTANCE);
                        } else {
                            TaskAction removeTask = new TaskAction(29, places, selection);
                            removal = com.bumptech.glide.d_2.n(new ActionCompletable(removeTask, 2));
                        }
                        subscriptions.addAll(removal.andThen(savedAddress).subscribe());
                        return;
                    }
                    if (click instanceof ResultEvent) {
                        SavedPlace address = ((ResultEvent) click).result;
                        // suggestedAddresses has to be set when a suggestion is tapped, because
                        // indexOf is called on it directly.
                        int indexOf = suggestedAddresses.indexOf(address);
                        int trackerState = AddressCarouselTracker.state;
                        Analytics.logEventWithParams("Order_DropoffPredefinedClick", new IndexParams(indexOf, 0));
                        // Any tag that is not a RecentTag is counted as a saved address.
                        if (address.tag instanceof RecentTag) {
                            Analytics.logAppEvent("ca_main_address_carousel_recent_click");
                            AddressCarouselTracker.track(5);
                        } else {
                            Analytics.logAppEvent("ca_main_address_carousel_saved_click");
                            AddressCarouselTracker.track(4);
                        }
                        Waypoint point = address.place;
                        // The saved place becomes a new route item and is passed as the
                        // destination to the preorder or route-editing flow.
                        WaypointValue item = routePoints.createItem(point);
                        if (isPreorderMode) {
                            startPreorder(item);
                            return;
                        }
                        startRouteEditing(item);
                    }
                    // A payload that is neither a SourceEvent nor a ResultEvent reaches this break
                    // and does nothing.
                    break;
                }
            case 8:
                {
                    // The resolution choice is handled first, so the pending action runs after the
                    // helper has processed it.
                    locationPermissionHelper.handleResolution((ResolutionChoice) payload);
                    Runnable action = this.pendingPermissionAction;
                    if (action != null) {
                        action.run();
                        this.pendingPermissionAction = null;
                        return;
                    }
                    break;
                }
            case 9:
                {
                    Preferences preferences = (Preferences) locationPolicyAction.preferences;
                    String accepted = String.valueOf(true);
                    Preferences storage = preferences;
                    // The value is stored as the string "true", not as a boolean.
                    storage.editor.putString("locationPolicyAccepted", accepted);
                    // Only when a subject already exists for this key is it told the new value,
                    // wrapped in an Optional. Without one the preference is written silently.
                    Observer observer = (ValueSubject) storage.subjects.get("locationPolicyAccepted");
                    if (observer != null) {
                        observer.onNext(Optional.ofNullable(accepted));
                    }
                    // Accepting the policy goes straight on to the location request.
                    requestLocation();
                    return;
                }
            case 10:
                {
                    // The secondary tariff is logged and opened with ButtonStateCombiner 1. Case
                    // 11 below does the same with the primary tariff and ButtonStateCombiner 0.
                    ServiceTariff tariff = (ServiceTariff) deliveryConfig.secondaryTariff;
                    int trackerState = AddressCarouselTracker.state;
                    Analytics.logEventWithParams("Delivery_Open", new TariffParams(tariff, 0));
                    openDelivery((ServiceTariff) deliveryConfig.secondaryTariff, new ButtonStateCombiner(this, 1));
                    return;
                }
            case 11:
                {
                    ServiceTariff tariff = (ServiceTariff) deliveryConfig.primaryTariff;
                    int trackerState = AddressCarouselTracker.state;
                    Analytics.logEventWithParams("Delivery_Open", new TariffParams(tariff, 0));
                    openDelivery((ServiceTariff) deliveryConfig.primaryTariff, new ButtonStateCombiner(this, 0));
                    return;
                }
            default:
                break;
        }
    }

    @Override
    public final ScreenView createView() {
        return viewFactory.create(this);
    }

    @Override
    public final TransitionType getTransitionType() {
        // Only an explicit exit (case 0 of onViewEvent) uses the system transition. Every other
        // close slides right to left.
        if (closeReason == CloseReason.EXIT) {
            return TransitionType.DEFAULT_SYSTEM;
        }
        return TransitionType.RIGHT_TO_LEFT;
    }

    @Override
    public final void onDetach() {
        ConsumerObserver subscription = this.visibilitySubscription;
        // The visibility subscription from the constructor is disposed here because it was never
        // added to disposables.
        DisposableHelper.dispose(subscription);
        scheduleController.stop();
        // Setting the controller to null makes onSettingChanged skip the timezone adjustment once
        // the screen is detached.
        scheduleController = null;
        mapController.release();
        Store points = routePoints;
        ArrayList items = (ArrayList) points.second;
        // The route points are removed last first, the same way startRouteEditing and
        // startPreorder clear them.
        while (items.size() > 0) {
            points.removeAt(items.size() - 1);
        }
        delegate.release();
        // The nine controller subscriptions from onAttach end here. The base class's onDetach runs
        // last, after this presenter's own teardown.
        mapObjectsController.disposables.clear();
        super.onDetach();
    }
}

/*
 * Drives the main menu: setupViews pulls repositories, the transition host and preference stores
 * from the host's component graph. subscribeToEvents combines nine merchant, driver, wallet,
 * order, role and preference streams into menu view state. onEvent turns menu events into screen
 * transitions, analytics hits and preference writes. All three methods share the fields that
 * setupViews fills, so it has to run before the others. Every subscription and navigation request
 * is added to subscriptions.
 */
package app.presenters;

import analytics.session.SessionBridge;
import app.action.ActionEvent;
import action.ActionPayload;
import app.analytics.Analytics;
import app.callbacks.BaseHost;
import app.callbacks.PaymentFlowCoordinator;
import app.callbacks.SelectorFunction;
import app.context.OrderContext;
import app.controller.Controller;
import app.core.CoreComponent;
import app.tasks3.DeferredAction;
import app.di.AppComponent2;
import app.drawer.MenuItem2;
import app.drawer.MenuPresenter;
import app.driver.DriverStatusSource;
import app.event.MenuEvent;
import app.event.MenuAction;
import app.mappers.StatusMapper;
import app.menu.MenuRepository;
import app.messaging.OrderMapper;
import app.misc.HitSettingsHandler;
import app.module.UserRoleRepository;
import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.TransitionFactory;
import app.dispatch9.TransitionHost;
import app.network3.DelegateAdapter;
import app.orders.NoCurrentOrder;
import screens.BaseOrderScreen;
import app.platform.PlatformComponent;
import app.prefs.Preferences;
import app.referrer.ReferrerHolder;
import app.roles.RoleMapper;
import app.screens.ScreenConsumer;
import app.ui.suppliers.SimpleScreenSupplier;
import app.state.FacebookState;
import app.state.OrderStateHolder;
import app.dispatch8.SourceBinder;
import app.dispatch8.StateHolder;
import app.streams.OrderStreams;
import fw.SummaryLoader;
import app.sync.PreferenceStore;
import app.tasks.ComponentHolder;
import app.tracking.ScreenConstants;
import app.ui.model.BrowserCommand;
import app.wallet.WalletMapper;
import app.wrapper.AddressHolder;
import java.util.Objects;
import java.util.Optional;
import session.MeasurementSession;

public final class MainMenuPresenter extends Controller {

    public PaymentFlowCoordinator accountService;
    public DriverStatusSource driverStatus;
    public FacebookState navigationState;
    public SummaryLoader walletSource;
    public HitSettingsHandler settingsSource;
    public TransitionHost menuUseCase;
    public AddressHolder preferences;
    public MenuPresenter menuEvents;
    /**
     * Opened by item 7 and required for counting become-driver impressions in onEvent; while null,
     * the counter is left alone.
     */
    public String becomeDriverUrl;
    /**
     * When true, opening the wallet first runs the onboarding flow unless ONBOARDING_WALLET_KEY
     * already has a stored value.
     */
    public boolean walletOnboardingPending;
    public SessionBridge notificationsSource;
    /**
     * Wraps the StateHolder from core.menuProvider; subscribeToEvents casts target back to
     * StateHolder, so the type set in setupViews must match.
     */
    public ReferrerHolder preferencesProvider;
    /**
     * Same pattern for the SourceBinder, whose first.info stream becomes the first view-state
     * source.
     */
    public ReferrerHolder sessionProvider;
    public final BaseOrderScreen router;

    public MainMenuPresenter(ComponentHolder passenger, BaseOrderScreen router) {
        super(passenger);
        this.router = router;
        argumentFactory = new ConfigTable(13);
    }

    @Override
    public final MeasurementSession createController() {
        // Returns the MenuPresenter built in setupViews; before setupViews runs, the field is
        // still null.
        return menuEvents;
    }

    @Override
    public final void setupViews() {
        // Fills every field that subscribeToEvents and onEvent dereference, so this must run
        // first.
        AppComponent2 component = host.appComponent.tripRepository;
        CoreComponent core = component.core;
        settingsSource = core.createTransportFactory();
        walletSource = component.summaryLoader();
        TransitionHost transitionHost = component.navigation.createTransitionHost();
        ob.a_2.g(transitionHost);
        menuUseCase = transitionHost;
        accountService = component.paymentFlowCoordinator();
        driverStatus = component.createSettingsStore();
        notificationsSource = component.sessionBridge();
        PlatformComponent platform = component.platform;
        PreferenceStore store = platform.preferenceStore();
        ob.a_2.g(store);
        preferences = new AddressHolder(store);
        StateHolder stateHolder = (StateHolder) core.menuProvider.get();
        preferencesProvider = new ReferrerHolder(stateHolder, 21);
        SourceBinder sourceBinder = (SourceBinder) component.core.sourceBinderProvider.get();
        ob.a_2.g(sourceBinder);
        sessionProvider = new ReferrerHolder(sourceBinder, 23);
        // platform is cast to GraphPlatformComponent to reach orderContext; any other
        // PlatformComponent type fails here with ClassCastException.
        OrderContext orderContext = ((app.platform.GraphPlatformComponent) platform).orderContext();
        ob.a_2.g(orderContext);
        reactive.Clock scheduler = platform.scheduler();
        ob.a_2.g(scheduler);
        MenuRepository menuRepository = platform.menuRepository();
        ob.a_2.g(menuRepository);
        // menuEvents is created last, from three platform services, and is what createController
        // hands out.
        menuEvents = new MenuPresenter(menuRepository, scheduler, orderContext);
        navigationState = component.createFormatter();
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();

        // Merchant and driver status are merged into one source; passengerMenuItemProvider below
        // is built the same way but ends in CollapseListener 9 instead of 10.
        w50.l merchantState = accountService.merchantRepository.observe().v(new SelectorFunction(20));

        w50.l driverUpdates = driverStatus.observeStatus();

        w50.l merchantAndDriver = w50.l.e(
            merchantState,
            com.bumptech.glide.d_2.p(new j60.h0_2(driverUpdates, new StatusMapper(20), 3)),
            new CollapseListener(10)
        );

        v60.b_2 items = ((SourceBinder) sessionProvider.target).first.info;

        w50.l walletState = accountService.loadMerchantState().B(Optional.empty());
        w50.l settings = settingsSource.observeSettings();
        w50.l walletSettings = com.bumptech.glide.d_2.p(new j60.h0_2(settings, new CollapseListener(11), 3));
        w50.l walletOnboardingEligible = w50.l.h(w50.l.u(Boolean.FALSE), walletSettings);

        // Current value and updates are joined for orders, then for requests, and both feed
        // SelectorFunction 0 and 1 to yield the current uid, with NoCurrentOrder.INSTANCE supplied
        // alongside the result.
        OrderStreams orderStreams = ((OrderStateHolder) settingsSource.state).streams;
        w50.l orders = w50.l.w(orderStreams.currentOrder, orderStreams.currentOrderUpdates);
        OrderStreams requestStreams = ((OrderStateHolder) settingsSource.state).streams;
        w50.l ordersAndRequests = w50.l.w(orders, w50.l.w(requestStreams.currentRequest, requestStreams.currentRequestUpdates));
        w50.l selected = com.bumptech.glide.d_2.p(new j60.d_2(ordersAndRequests, new SelectorFunction(0), 5));
        w50.l mapped = com.bumptech.glide.d_2.p(new j60.h0_2(selected, new SelectorFunction(1), 3));
        w50.l currentOrderOrRequestUid = w50.l.h(w50.l.u(NoCurrentOrder.INSTANCE), mapped);

        w50.l baseUrl = walletSource.loadDefault();

        Preferences store = preferences.address.preferences;
        // Reuses the per-key entry in store.subjects, created by OrderMapper when absent; onEvent
        // looks up the same map for BECOME_DRIVER_SHOWN_TIMES.
        w50.l onboardingWallet = w50.l.wrapStream(store.subjects.computeIfAbsent("ONBOARDING_WALLET_KEY",
            new OrderMapper(5, store, "ONBOARDING_WALLET_KEY")));

        w50.l walletStateOnboarding = com.bumptech.glide.d_2.p(new j60.h0_2(onboardingWallet, new WalletMapper(2), 3));
        v60.b_2 active = ((StateHolder) preferencesProvider.target).active;
        w50.l feController = w50.l.h(w50.l.u(Boolean.FALSE), active);
        // The role stream is reached through two delegate layers; each cast must hold, or
        // subscribing fails with ClassCastException.
        w50.l roles = ((UserRoleRepository) ((DelegateAdapter) notificationsSource.delegate).delegate).observeRole();
        w50.l role = com.bumptech.glide.d_2.p(new j60.h0_2(roles, new RoleMapper(23), 3));

        // ViewStateConsumer 2 is handed, wrapped in bb.j_2, to the nine-way combination, while
        // ViewStateConsumer 0 consumes its output and ViewStateConsumer 1 the second pipeline.
        ViewStateConsumer combiner = new ViewStateConsumer(this, 2);
        // Each source is null-checked up front with its position in the message, so a missing
        // stream fails here as source1 to source9 before anything subscribes.
        Objects.requireNonNull(items, "source1 is null");
        Objects.requireNonNull(merchantAndDriver, "source2 is null");
        Objects.requireNonNull(walletState, "source3 is null");
        Objects.requireNonNull(walletOnboardingEligible, "source4 is null");
        Objects.requireNonNull(currentOrderOrRequestUid, "source5 is null");
        Objects.requireNonNull(baseUrl, "source6 is null");
        Objects.requireNonNull(walletStateOnboarding, "source7 is null");
        Objects.requireNonNull(feController, "source8 is null");
        Objects.requireNonNull(role, "source9 is null");
        // Keep the array in the source1 to source9 order checked above; moving an entry changes
        // the position at which it is combined.
        w50.l passengerViewState = w50.l.f(
            new w50.l[]{
                items,
                merchantAndDriver,
                walletState,
                walletOnboardingEligible,
                currentOrderOrRequestUid,
                baseUrl,
                walletStateOnboarding,
                feController,
                role
            },
            new bb.j_2(combiner, 13),
            w50.e_2.b
        );

        ViewStateConsumer viewStateConsumer = new ViewStateConsumer(this, 0);
        app.errors.ErrorConsumer onError = b60.f_2.e;
        // Both observers below share this one error consumer.
        observers.CallbackObserver menuSubscription = new observers.CallbackObserver(viewStateConsumer, onError);
        passengerViewState.c(menuSubscription);

        w50.l passengerMenuItemProvider = accountService.merchantRepository.observe().v(new SelectorFunction(20));

        w50.l driverMenuItemProvider = driverStatus.observeStatus();

        w50.l merchantAndDriverStatus = w50.l.e(
            passengerMenuItemProvider,
            com.bumptech.glide.d_2.p(new j60.h0_2(driverMenuItemProvider, new StatusMapper(20), 3)),
            new CollapseListener(9)
        );

        observers.CallbackObserver menuSubscription2 = new observers.CallbackObserver(new ViewStateConsumer(this, 1), onError);
        merchantAndDriverStatus.c(menuSubscription2);

        // Both observers are registered together, so they are held in subscriptions alongside the
        // navigation requests.
        subscriptions.c(new x50.Disposable[]{menuSubscription, menuSubscription2});
    }

    @Override
    public final void onEvent(ActionEvent enumEvent) {
        // The event must be a MenuEvent; its MenuAction ordinal picks the branch, and value
        // carries a MenuItem2 for ordinal 0 or a non-null Boolean for ordinal 1.
        ActionPayload menuEvent = (MenuEvent) enumEvent;
        Enum type = menuEvent.type;
        Object value = menuEvent.value;

        int ordinal = ((MenuAction) type).ordinal();
        // Ordinal 0 falls through to the item switch; ordinal 1 may update the counter; any other
        // ordinal does nothing.
        if (ordinal != 0) {
            // Counts how often the become-driver entry was shown, up to ten times.
            if (ordinal == 1 && (Boolean) value && becomeDriverUrl != null) {
                PreferenceStore pref = preferences.address;

                // The count is read as an int but written back as a string: for a stored 3 the
                // value "4" is written, and at 10 nothing changes, so the count stops at 10.
                int becomeDriverShownTimes = pref.getInt("BECOME_DRIVER_SHOWN_TIMES", 0);
                if (becomeDriverShownTimes < 10) {
                    String shownTimes = String.valueOf(becomeDriverShownTimes + 1);
                    Preferences prefs = pref.preferences;
                    prefs.storage.putString("BECOME_DRIVER_SHOWN_TIMES", shownTimes);
                    // If a stream is registered for this key in subjects, it is pushed the new
                    // string so observers see it without re-reading storage; with none registered,
                    // only storage changes.
                    app.functions.Observer observer = (app.functions.Observer) prefs.subjects.get("BECOME_DRIVER_SHOWN_TIMES");
                    if (observer != null) {
                        observer.onNext(Optional.ofNullable(shownTimes));
                        return;
                    }
                }
            }
            return;
        }

        // The switch below goes by the item's ordinal, so reordering MenuItem2 changes which screen
        // each entry opens.
        MenuItem2 item = (MenuItem2) value;
        // The analytics parameter is the enum constant's name, so renaming a MenuItem2 constant
        // changes the tracked value.
        Analytics.trackWithParams("Menu_ItemClick", new ScreenConstants(item.name(), 0));
        // Each item opens its screen through the transition host, by the item's ordinal.
        switch (item.ordinal()) {
            case 0:
                // Each case builds a Router on the transition host and requests a screen for
                // router with a numbered factory and consumer pair; the result of k() is kept in
                // subscriptions.
                subscriptions.c(new app.routing.Router((navigation.ObservableFactory) menuUseCase.factory, menuUseCase.navigator).request(router, new TransitionFactory(menuUseCase, 2),
                    new ActivityNavigationConsumer(menuUseCase, 7)).k());
                return;
            case 1: {
                BaseHost navigator = menuUseCase;
                // Items 1 and 6 use SimpleScreenSupplier and ScreenConsumer instead of
                // TransitionFactory and ActivityNavigationConsumer.
                subscriptions.c(new app.routing.Router((navigation.ObservableFactory) navigator.factory, navigator.navigator).request(router, new SimpleScreenSupplier(navigator, 0),
                    new ScreenConsumer(navigator, 4)).k());
                return;
            }
            case 2: {
                Analytics.track("Wallet_Menu");
                // The wallet onboarding is shown first while it has not been completed.
                if (walletOnboardingPending &&
                    preferences.address.getString("ONBOARDING_WALLET_KEY", null) == null) {
                    // Only a true walletOnboardingPending combined with no stored
                    // ONBOARDING_WALLET_KEY takes this path; any stored value skips onboarding.
                    reactive.Completable onboarding = new app.routing.Router((navigation.ObservableFactory) menuUseCase.factory, menuUseCase.navigator).request(router, new TransitionFactory(menuUseCase, 8),
                        new ActivityNavigationConsumer(menuUseCase, 20));
                    // DeferredAction(this, 13) is attached to the onboarding request, and the
                    // wallet screen (factory 6, consumer 16) is chained onto onboardingDone; the
                    // same pair opens the wallet directly below.
                    reactive.Completable onboardingDone = com.bumptech.glide.d_2.n(
                        new app.completables.FinallyCompletable(onboarding, new DeferredAction(this, 13), 0));
                    subscriptions.c(onboardingDone.c(new app.routing.Router((navigation.ObservableFactory) menuUseCase.factory, menuUseCase.navigator).request(router, new TransitionFactory(menuUseCase, 6),
                        new ActivityNavigationConsumer(menuUseCase, 16))).k());
                    return;
                }
                subscriptions.c(new app.routing.Router((navigation.ObservableFactory) menuUseCase.factory, menuUseCase.navigator).request(router, new TransitionFactory(menuUseCase, 6),
                    new ActivityNavigationConsumer(menuUseCase, 16)).k());
                return;
            }
            case 3:
                subscriptions.c(new app.routing.Router((navigation.ObservableFactory) menuUseCase.factory, menuUseCase.navigator).request(router, new TransitionFactory(menuUseCase, 1),
                    new ActivityNavigationConsumer(menuUseCase, 5)).k());
                return;
            case 4:
                subscriptions.c(new app.routing.Router((navigation.ObservableFactory) menuUseCase.factory, menuUseCase.navigator).request(router, new TransitionFactory(menuUseCase, 0),
                    new ActivityNavigationConsumer(menuUseCase, 4)).k());
                return;
            case 5:
                subscriptions.c(new app.routing.Router((navigation.ObservableFactory) menuUseCase.factory, menuUseCase.navigator).request(router, new TransitionFactory(menuUseCase, 5),
                    new ActivityNavigationConsumer(menuUseCase, 13)).k());
                return;
            case 6: {
                BaseHost navigator = menuUseCase;
                subscriptions.c(new app.routing.Router((navigation.ObservableFactory) navigator.factory, navigator.navigator).request(router, new SimpleScreenSupplier(navigator, 2),
                    new ScreenConsumer(navigator, 6)).k());
                return;
            }
            case 7:
                Analytics.track("Menu_BecomeADriver");
                // becomeDriverUrl is passed as is, including when it is null.
                emitIntentWithData(BrowserCommand.OPEN_URL, becomeDriverUrl);
                return;
            default:
                break;
        }
    }
}

/*
 * Runs the ride order screen. It subscribes to the draft's streams (tariff info, pickup time, ETA,
 * options, service classes, payment methods and discounts) and hands each value to a numbered
 * WalletStateHandler, which updates this presenter and its view. Choosing a service class rebuilds
 * the tariff state and, unless a payment method is being kept, picks a payment method from stored
 * preferences, remote config and a priority list. User intents arrive by enum ordinal and open
 * pickers or screens, or run the payment checks in proceedToOrder before router.proceed.
 * subscribeToEvents reads fields that inject assigns, so inject has to run before it.
 */
package app.profile;

import app.accounts.AccountSource;
import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.adapters.HeaderDelegate;
import app.addresses.AddressRequest;
import app.analytics.Analytics;
import params.CountParam;
import app.api.AppSettings;
import app.api.Fee;
import app.api.FeeType;
import app.api.FeeRule;
import app.checkout.screens.PaymentMethod;
import app.api.PaymentType;
import app.api.ServiceClassType;
import app.api.ServiceOption;
import app.api.ServiceTariff;
import app.binding.BoundLambda;
import app.cards.ClickLambda;
import app.cards.CardsRepository;
import app.cards.details.CardDetails;
import app.cards.model.Card;
import app.cards.store.CardsStore;
import app.checks.Checks;
import services.AppServices;
import app.config.SettingsLambda;
import app.di.OrderComponent;
import app.discounts.DiscountCombiner;
import app.eta.EtaLabel;
import app.experiments.FeatureFlags;
import app.features.FeatureSet;
import app.fees.FeeNotices;
import app.flags.FeatureProvider;
import app.message.Address;
import app.message.Point2;
import app.api.Tariff;
import app.geo.TariffBalance;
import app.geo.TariffZone;
import icons.IconProvider;
import app.lambdas.EventParamsLambda;
import app.lambdas.FactoryLambda;
import app.action.HandlerErrorConsumer;
import app.lambdas.ScreenLambda;
import app.layout.Direction;
import app.navigation.NavigatorAction;
import app.navigation.NavigatorCallback;
import app.navigation.NavigatorAction;
import app.navigation.NavigatorHandler;
import app.navigation.NavigatorCallback;
import app.navigation.OrderNavigator;
import app.options.OptionLambda;
import app.order.binding.OrderLayoutBinding;
import app.order.callbacks.AddressResultConsumer;
import app.order.draft.OrderDraft;
import app.order.extras.EntryMapper;
import app.order.extras.OrderComment;
import app.order.flow.FlowStore;
import app.tasks.ComponentHolder;
import app.order.intents.OrderIntent;
import app.order.intents.OrderIntentType;
import app.order.items.OrderItemsAdapter;
import app.order.items.views.FeeSection;
import app.order.items.views.HeaderItem;
import app.order.lambdas.DraftLambda;
import app.order.model.OrderError;
import app.order.model.OrderViewCommand;
import app.order.model.ServiceClassesModel;
import app.order.model.SurgeInfo;
import app.order.model.WaypointsModel;
import app.presenters.ProgressRunnable;
import app.presenters.WalletStateHandler;
import app.presenters.ConfigTable;
import app.order.screen.TariffStateLambda;
import app.order.tasks.ServiceClassInfoAction;
import app.order.util.OrderDrafts;
import app.order.view.OrderView;
import app.orderstate.OrderScreen;
import app.payment.PaymentComponent;
import app.payments.entries.PaymentMethodEntry;
import app.payments.flow.FunctionLambda;
import app.payments.selection.PaymentMethodSelector;
import app.payments.util.PaymentMethods;
import app.pickup.PickupTimeContext;
import app.pickup.PickupTimeValidator;
import app.preferences.ConfigHolder;
import app.preferences.PaymentPreferences;
import app.format.PriceFormatter;
import app.properties.Properties;
import app.providers.ProviderWrapper;
import reactive.Completable;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;
import app.completable.CompletableOp;
import x50.Disposable;
import b60.Functions;
import app.transform.MaybeTransform;
import app.reactive.maybe.StreamPeek;
import app.rx.observable.ObservableSelect;
import operators.ObservableDoOnEach;
import app.rx.observable.ObservableTransform;
import observers.CallbackObserver;
import app.rx.observers.ConsumerObserver;
import k60.g_2;
import k60.e_2;
import app.singles.SingleTransform;
import app.streams.Stream2;
import subjects.ValueSubject;
import app.reactive.util.StreamValues;
import app.results.ResultLambda;
import navigation.ObservableFactory;
import app.selection.SelectionLambda;
import app.serviceclass.ServiceClass;
import app.services.ServiceKeyLambda;
import app.settings.Settings;
import app.sorting.ComparatorLambda;
import app.strings.OrderStrings;
import app.tariffinfo.TariffInfo;
import app.tariffinfo.TariffInfoLoader;
import app.tariffs.CardTariffs;
import app.tariffs.TariffState;
import app.tariffs.TariffsSource;
import app.tariffs.WaypointSnapshot;
import app.tariffs.model.TariffGroup;
import app.tariffselection.TariffSelection;
import app.util.Converters;
import app.collections.Lists;
import app.util.Pair;
import app.message.Waypoint;
import app.waypoints.Waypoints;
import app.widgets.ToolbarItem;

import com.google.firebase.messaging.s_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Holds per-class surge, fee and ETA maps keyed by ServiceClass. These maps are read for the
 * current selectedClass whenever the selection or the underlying data changes.
 */
public final class RideOrderPresenter extends OrderScreen {
    public ProviderWrapper mapper;
    public CardsStore cardsStore;
    public CardTariffs paymentRepository;
    public TariffsSource tariffProvider;
    public PaymentMethodSelector paymentSelector;
    public com.google.android.material.datepicker.i_2 datePickerSource;
    public FunctionLambda cardFunction;
    public PriceFormatter priceFormatter;
    public s_2 walletTariffs;
    public OrderNavigator navigator;
    public FeatureFlags featureFlags;
    public ProviderWrapper settingsProvider;
    public CallbackObserver subscription;
    /**
     * When true, updateWaypoints reports that no waypoint can be added, whatever the size limit
     * allows.
     */
    public boolean waypointsLocked;
    public TariffZone zone;
    /**
     * Entries are Pair(ServiceClass, list of services), and intent payloads index into this list
     * by position. selectServiceClass and intent 7 read it without a null check, so it must be set
     * before either runs.
     */
    public List serviceClasses;
    /**
     * The services of the entry that was selected last. selectServiceClass compares this against a
     * new entry's services by key.
     */
    public List selectedServices;
    /**
     * Set by selectServiceClass from the number of available methods. Intent 8 uses it to choose
     * between the payment picker and the add-card screen.
     */
    public boolean hasPaymentMethods;
    public final OrderRouter router;
    public final Stream2 events = new Stream2();
    /**
     * ServiceClass to SurgeInfo. A class with no entry counts as no high demand.
     */
    public final HashMap surgeByClass = new HashMap<>();
    /**
     * ServiceClass to FeeNotices. A class with no entry shows an empty, hidden fee section.
     */
    public final HashMap feesByClass = new HashMap<>();
    /**
     * ServiceClass to ETA data, passed whole to ServiceClassesModel.
     */
    public final HashMap etaByClass = new HashMap<>();
    /**
     * Receives every combined service-classes state as it passes through subscribeToEvents. The
     * wallet check in proceedToOrder and the service class info screen read the latest value from
     * it.
     */
    public final ValueSubject serviceClassesState = ValueSubject.create();
    /**
     * selectServiceClass writes its serviceClass, services and prices. The tariffs stream feeds it
     * through TariffStateLambda, and the wallet-balance check reads its tariffs.
     */
    public final TariffState tariffState = new TariffState(4);
    public final OrderDraft draft;
    public final boolean compactClasses;
    public final Waypoints waypoints;
    public final OrderItemsAdapter itemsAdapter;
    /**
     * Null means no class has been chosen yet. In that case the first selection is not tracked as
     * a class change.
     */
    public ServiceClass selectedClass;
    /**
     * True when the draft already held payment methods at construction. The first
     * selectServiceClass then skips automatic payment choice and clears this flag, so every later
     * selection chooses again.
     */
    public boolean keepPaymentMethod;
    // The list's sections in order (the header, then the order's items), as the view binds them.
    public final ArrayList<Object> listAdapter = new ArrayList<>();
    public OrderView view;
    // The wallet's entries as the wallet check (WalletStateHandler 2) last gave them.
    public final app.selection.SelectionState selectionState = new app.selection.SelectionState();
    // The navigation host the not-enough-funds dialog opens its screens with.
    public app.dispatch9.TransitionHost rideInteractor;
    // The checkout's chosen payment (its repository.state.selectedPayment), as the payment type info sets it.
    public checkout.CheckoutData paymentSelection;
    // How many waypoints the order settings allow (WalletStateHandler 13).
    public int settings;

    /**
     * Takes the class and payment presence from the draft as it stands at construction, so a
     * restored draft keeps its choices.
     */
    public RideOrderPresenter(OrderRouter router, ComponentHolder context, OrderDraft draft, AppServices services) {
        super(context);
        this.router = router;
        argumentFactory = new ConfigTable(4);
        layoutDirection = app.transition.TransitionType.LEFT_TO_RIGHT;
        this.draft = draft;
        // Read once here, so changing the compact-classes flag later does not affect this screen
        // instance.
        compactClasses = ((FeatureSet) ((FeatureProvider) featureFlags.provider).features).current().compactServiceClasses;
        waypoints = draft.waypoints;
        itemsAdapter = new OrderItemsAdapter(waypoints, draft.pickupEta);
        // An empty optional in the draft leaves selectedClass null.
        selectedClass = (ServiceClass) ((Optional) Properties.valueOf(draft.serviceClass)).orElse(null);
        // A non-empty method list means the first class selection must not replace the user's
        // payment method.
        keepPaymentMethod = !((List) Properties.valueOf(draft.paymentMethods)).isEmpty();
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        // The header section goes first and the items second; this matches the order the view
        // binds.
        listAdapter.add(new HeaderDelegate(new FactoryLambda(17), 4));
        listAdapter.add(itemsAdapter);
        OrderDraft draft = this.draft;
        // Tariff info updates reach handler 13. Going by the field comment, that handler sets the
        // allowed waypoint count.
        ConsumerObserver tariffInfoObserver = new ConsumerObserver(new WalletStateHandler(this, 13), Functions.ON_ERROR);
        draft.tariffInfo.subscribe(tariffInfoObserver);
        ActivityObservable tariffs = tariffProvider.service.tariffs();
        ConsumerObserver tariffsObserver = new ConsumerObserver(new TariffStateLambda(tariffState), Functions.ON_ERROR);
        tariffs.subscribe(tariffsObserver);
        ActivityObservable pickupTimes = com.bumptech.glide.d_2.p(new ObservableTransform(draft.pickupTime.subject, new OptionLambda(11), 3));
        // Pairs each tariff info with the latest distinct pickup time, so an unchanged time does
        // not trigger another emission. Both sources must emit at least once before anything comes
        // out.
        ActivityObservable tariffsWithTime = ActivityObservable.combine(draft.tariffInfo, pickupTimes.distinctUntilChanged(Functions.IDENTITY), new SelectionLambda(19));
        // Each tariff and time pair runs through cardFunction, and the result reaches handler 14.
        ActivityObservable cardResults = com.bumptech.glide.d_2.p(new ObservableTransform(tariffsWithTime, new BoundLambda(cardFunction, 6), 3));
        ConsumerObserver cardObserver = new ConsumerObserver(new WalletStateHandler(this, 14), Functions.ON_ERROR);
        cardResults.subscribe(cardObserver);
        // The same pairing is built a second time and switched through mapper. switchMap drops the
        // previous inner stream's results when a new pair arrives, so handler 15 sees only values
        // for the latest pair.
        ActivityObservable mappedTariffs = ActivityObservable.combine(draft.tariffInfo, com.bumptech.glide.d_2.p(new ObservableTransform(draft.pickupTime.subject, new OptionLambda(11), 3)).distinctUntilChanged(Functions.IDENTITY), new SelectionLambda(19))
                .switchMap(new BoundLambda(mapper, 7));
        ConsumerObserver mappedObserver = new ConsumerObserver(new WalletStateHandler(this, 15), Functions.ON_ERROR);
        mappedTariffs.subscribe(mappedObserver);
        ConsumerObserver etaObserver = new ConsumerObserver(new WalletStateHandler(this, 16), Functions.ON_ERROR);
        draft.pickupEta.subscribe(etaObserver);
        ConsumerObserver optionsObserver = new ConsumerObserver(new WalletStateHandler(this, 17), Functions.ON_ERROR);
        draft.options.subject.subscribe(optionsObserver);
        ActivityObservable classes = (ActivityObservable) draft.serviceClassesSource.get();
        ActivityObservable catalog = (ActivityObservable) draft.catalog.updates;
        // startWith(Optional.empty()) gives the combined classes state an immediate first value.
        // Because of that, paymentState can emit before the classes and catalog have produced
        // anything.
        ActivityObservable classesState = ActivityObservable.combine(classes, com.bumptech.glide.d_2.p(new ObservableTransform(catalog, new DraftLambda(19), 3)), new DraftLambda(15)).startWith(Optional.empty());
        // Every state is copied into serviceClassesState before it flows on to the payment
        // combination.
        ActivityObservable storedState = com.bumptech.glide.d_2.p(new ObservableDoOnEach(classesState, new BoundLambda(serviceClassesState, 8), Functions.EMPTY_CONSUMER, Functions.EMPTY_ACTION));
        // Combines the stored classes state, the mapped payment methods and the datePickerSource
        // stream. Handler 9 receives the result of DraftLambda(18).
        ActivityObservable paymentState = ActivityObservable.combineThree(storedState, com.bumptech.glide.d_2.p(new ObservableTransform(draft.paymentMethods.subject, new DraftLambda(17), 3)), datePickerSource.M(), new DraftLambda(18));
        ConsumerObserver paymentObserver = new ConsumerObserver(new WalletStateHandler(this, 9), Functions.ON_ERROR);
        paymentState.subscribe(paymentObserver);
        // Discounts are recombined whenever either the draft discounts or the stored cards change.
        ActivityObservable discounts = ActivityObservable.combine(draft.discounts.stream, cardsStore.cardUpdates(), new DiscountCombiner(draft, 2));
        ConsumerObserver discountObserver = new ConsumerObserver(new WalletStateHandler(this, 10), Functions.ON_ERROR);
        discounts.subscribe(discountObserver);
        ConsumerObserver pickupTimeObserver = new ConsumerObserver(new WalletStateHandler(this, 11), Functions.ON_ERROR);
        draft.pickupTime.subject.subscribe(pickupTimeObserver);
        // All of these observers go into subscriptions with the rest, so they are disposed
        // together with the screen's other subscriptions.
        Disposable[] subscriptions = {tariffInfoObserver, tariffsObserver, cardObserver, mappedObserver, etaObserver, optionsObserver, paymentObserver, discountObserver, pickupTimeObserver};
        this.subscriptions.addAll(subscriptions);
        // The distinct pickup-time subscription exists only when the pickup-time feature is on at
        // subscription time.
        if (((FeatureSet) ((FeatureProvider) featureFlags.provider).features).current().pickupTimeEnabled) {
            ActivityObservable distinctTimes = com.bumptech.glide.d_2.p(new ObservableTransform(draft.pickupTime.subject, new OptionLambda(11), 3))
                    .distinctUntilChanged(Functions.IDENTITY).distinctUntilChanged(Functions.IDENTITY);
            ConsumerObserver distinctTimeObserver = new ConsumerObserver(new WalletStateHandler(this, 12), Functions.ON_ERROR);
            distinctTimes.subscribe(distinctTimeObserver);
            this.subscriptions.addAll(distinctTimeObserver);
        }
        // A scheduled pickup restored into the draft is checked against the current slots. If the
        // stored time is no longer valid, the view shows the non-existent pickup time message
        // straight away.
        if (OrderDrafts.hasScheduledPickup(draft)) {
            Long pickupTime = (Long) Properties.valueOf(draft.pickupTime);
            LinkedList slots = OrderDrafts.pickupSlots(draft);
            PickupTimeContext context = new PickupTimeContext(draft, slots);
            if (!new PickupTimeValidator(context).isValid(pickupTime)) {
                emitIntent(OrderViewCommand.SHOW_NON_EXISTENT_PICKUP_TIME);
            }
        }
    }

    @Override
    public final void inject(OrderComponent component) {
        OrderRecord viewContext = component.app.viewContext();
        Checks.checkNotNull(viewContext);
        OrderView orderView = new OrderView(viewContext, 3);
        OrderStrings strings = orderView.strings();
        OrderLayoutBinding binding = (OrderLayoutBinding) orderView.binding;
        binding.progress.setVisible(false);
        ToolbarItem toolbar = binding.toolbar;
        IconProvider icons = orderView.icons;
        toolbar.setLeading(icons.get("ARROW_LEFT"));
        toolbar.setText(orderView.localization.current().orderTitle());
        ToolbarItem highDemandBadge = binding.highDemandBadge;
        highDemandBadge.setVisible(false);
        highDemandBadge.setLeading(icons.get("HIGH_DEMAND"));
        binding.highDemandText.setText(strings.highDemandText());
        binding.paymentRow.setVisible(false);
        binding.paymentIcon.setLeading(strings.paymentTitle());
        binding.pickupButton.setText(strings.pickupTitle());
        binding.confirmIcon.setLeading(strings.confirmTitle());
        binding.closeButton.setOnClick(new ClickLambda(orderView, 11));
        binding.promoRow.setVisible(false);
        // The account source is attached to the view before the view is stored in the view field.
        orderView.accountSource = (AccountSource) component.accountSourceProvider.get();
        view = orderView;
        component.pricingProvider.get();
        FlowStore flowStore = (FlowStore) component.flowStoreProvider.get();
        // mapper wraps the flow store and is used by the switchMap in subscribeToEvents.
        mapper = new ProviderWrapper(flowStore, 19);
        PaymentComponent payments = component.payments;
        cardsStore = payments.cardsStore();
        paymentRepository = payments.cardTariffs();
        tariffProvider = component.tariffsSource();
        paymentSelector = component.paymentMethodSelector();
        datePickerSource = component.datePickerSource();
        cardFunction = new FunctionLambda(15);
        priceFormatter = component.priceFormatter();
        // Used in selectServiceClass when the chosen method is of the second card-like type.
        walletTariffs = component.walletTariffs();
        OrderNavigator orderNavigator = component.navigation.orderNavigator();
        Checks.checkNotNull(orderNavigator);
        navigator = orderNavigator;
        featureFlags = component.featureFlags();
        Settings settings = component.app.settings();
        SettingsLambda settingsLambda = new SettingsLambda(settings, 19);
        // updateWaypoints reads maxWaypoints through this wrapper each time it runs, so it
        // reflects the current stored settings.
        settingsProvider = new ProviderWrapper(settingsLambda, 17);
    }

    @Override
    public final void bindDetails(app.di.AppComponent2 component) {
        // The screen's own parts come through inject(OrderComponent); the trip graph gives the navigation host and the checkout.
        rideInteractor = component.registry.transitionHost();
        paymentSelection = component.checkoutData;
    }

    /** The wallet's server calls (the trip availability check). */
    public final app.wallet.WalletApi walletApi() {
        // Builds a new Dependencies from host on every call. Nothing here caches the returned API.
        return new app.dependencies.Dependencies(host).walletApi();
    }

    /** Shows the amount of the voucher that applies to the order now; null shows none. */
    public final void setVoucherAmount(Long amount) {
        // The amount, or null, is passed as the command's data without any formatting here.
        emitIntentWithData(app.ui.model.OrderCommand.SHOW_VOUCHER_AMOUNT, amount);
    }

    /**
     * Opens the add-card flow for the draft's available tariffs and the tariff info's tariff list.
     * A result that passes ResultLambda(26) then runs through handler 7 before the Completable
     * finishes.
     */
    public final Completable openAddCard() {
        OrderNavigator navigator = this.navigator;
        OrderDraft draft = this.draft;
        TariffInfo tariffInfo = OrderDrafts.tariffInfo(draft);
        ArrayList availableTariffs = OrderDrafts.availableTariffs(draft);
        // The lazily loaded list is written back into tariffInfo.tariffs, so later reads reuse it
        // instead of wrapping it again.
        List tariffList = tariffInfo.tariffs = (List) Lists.lazy(tariffInfo.tariffs, new TariffInfoLoader(tariffInfo, 0));
        TariffSelection selection = new TariffSelection(availableTariffs, tariffList);
        NavigatorAction action = new NavigatorAction(navigator, selection, 0);
        NavigatorCallback callback = new NavigatorCallback(navigator, 25);
        Observable result = ((ObservableFactory) navigator.launcher).launch(this, action, callback);
        Observable filtered = com.bumptech.glide.d_2.o(new MaybeTransform(result, new ResultLambda(26), 0));
        return com.bumptech.glide.d_2.n(new CompletableOp(5, filtered, new WalletStateHandler(this, 7)));
    }

    /**
     * Checks run in a fixed order: wallet first, then corporate account, then credit card. Only
     * the credit-card branch and payment types with no check reach router.proceed at the end.
     */
    public final void proceedToOrder() {
        OrderDraft draft = this.draft;
        EnumMap methodsByType = PaymentMethods.groupByType((List) Properties.valueOf(draft.paymentMethods));
        // Warnings from an earlier attempt are cleared before any check can return early.
        draft.warnings.set(Collections.EMPTY_LIST);
        boolean hasWallet = methodsByType.containsKey(PaymentType.WALLET);
        boolean missingCard = false;
        Waypoints waypoints = this.waypoints;
        if (hasWallet) {
            // A wallet order needs a destination, so a waypoint list holding only the pickup (size
            // below 2) stops here with a prompt.
            if (((ArrayList) waypoints.items).size() < 2) {
                Analytics.track("Order_MustAddDropoff");
                emitIntent(OrderViewCommand.SHOW_ADD_DESTINATION_FOR_WALLET);
                return;
            }
            // The wallet path continues asynchronously from the first value of the service-classes
            // state, or fails if there is none. Handlers 1 to 6 and ProgressRunnable 0 take it
            // from there; this method returns without calling router.proceed.
            ActivityObservable selectedClasses = com.bumptech.glide.d_2.p(new ObservableSelect(serviceClassesState, new SelectionLambda(16), 5));
            ActivityObservable mappedClasses = com.bumptech.glide.d_2.p(new ObservableTransform(selectedClasses, new DraftLambda(16), 3));
            ActivityObservable withTariffs = com.bumptech.glide.d_2.p(new ObservableTransform(mappedClasses, new TariffStateLambda(tariffState), 3));
            Single first = com.bumptech.glide.d_2.p(new StreamPeek(withTariffs, new WalletStateHandler(this, 1), 2)).firstOrError();
            Single checked = com.bumptech.glide.d_2.q(new e_2(first, new WalletStateHandler(this, 2), 3));
            Single transformed = com.bumptech.glide.d_2.q(new SingleTransform(checked, new WalletStateHandler(this, 3), 1));
            Single tapped = com.bumptech.glide.d_2.q(new e_2(transformed, new WalletStateHandler(this, 4), 2));
            Single finished = com.bumptech.glide.d_2.q(new g_2(tapped, new ProgressRunnable(this, 0), 1));
            CallbackObserver observer = new CallbackObserver(1, new WalletStateHandler(this, 5), new WalletStateHandler(this, 6));
            finished.subscribe(observer);
            Disposable[] subscriptions = {observer};
            this.subscriptions.addAll(subscriptions);
            return;
        }
        PaymentType corporate = PaymentType.CORPORATE_ACCOUNT;
        // A corporate account also needs a destination. The first corporate method of the
        // selection is sent along with the prompt.
        if (methodsByType.containsKey(corporate) && ((ArrayList) waypoints.items).size() < 2) {
            Analytics.track("Order_MustAddDropoff");
            PaymentMethod method = (PaymentMethod) ((Collection) methodsByType.get(corporate)).iterator().next();
            emitIntentWithData(OrderViewCommand.SHOW_ADD_DESTINATION_FOR_CORPORATE_ACCOUNT, method);
            return;
        }
        if (methodsByType.containsKey(PaymentType.CREDIT_CARD)) {
            int size = methodsByType.size();
            // Having more than one payment type selected alongside a card only logs a warning; the
            // card checks still run.
            if (size > 1) {
                log.warn("Wrong size of selected payment methods. ".concat(String.valueOf(methodsByType)));
            }
            ArrayList tariffs = OrderDrafts.availableTariffs(draft);
            // With no tariffs available, the method returns with a log entry only. No dialog is
            // shown and the order does not proceed.
            if (tariffs == null || tariffs.isEmpty()) {
                log.warn("Empty available tariffs.");
                return;
            }
            Collection cards = ((CardsRepository) cardsStore.repository).state.cards.values();
            Iterator cardIterator = cards.iterator();
            Card card;
            // look for a usable card that covers one of the available tariffs
            do {
                if (!cardIterator.hasNext()) {
                    emitIntent(OrderViewCommand.SHOW_ADD_CARD_FOR_CREATE_ORDER);
                    return;
                }
                card = (Card) cardIterator.next();
            } while (card.isExpired() || !tariffs.contains((Tariff) ((CardDetails) card.details).tariff));
            // This second pass removes the tariff of every card, expired ones included, from the
            // available set. It stops early once the set is empty, and any tariff left over counts
            // as missing.
            Collection allCards = ((CardsRepository) cardsStore.repository).state.cards.values();
            HashSet uncoveredTariffs = new HashSet<>(tariffs);
            Iterator allCardsIterator = allCards.iterator();
            do {
                if (!allCardsIterator.hasNext()) {
                    missingCard = !uncoveredTariffs.isEmpty();
                    break;
                }
                uncoveredTariffs.remove((Tariff) ((CardDetails) ((Card) allCardsIterator.next()).details).tariff);
            } while (!uncoveredTariffs.isEmpty());
            // For example, with tariffs {A, B} and only a valid card for A, B stays uncovered, so
            // the user is prompted to add a card for a better search instead of proceeding.
            if (missingCard) {
                emitIntent(OrderViewCommand.SHOW_ADD_CARD_FOR_BETTER_SEARCH);
                return;
            }
        }
        // Payment types with no check, and credit-card orders that cover every available tariff,
        // proceed straight away.
        router.proceed();
    }

    public final void editWaypoint(int index, AddressRequest request) {
        Waypoint waypoint = waypoints.get(index);
        // The waypoint's name, address and passenger name are taken before the picker opens. The
        // result consumer therefore gets the waypoint as it was, together with its index.
        WaypointSnapshot snapshot = new WaypointSnapshot(waypoint.displayName, waypoint.address, waypoint.passengerDisplayName);
        Disposable[] subscriptions = {navigator.pickAddress(this, draft, request).subscribe(new AddressResultConsumer(this, index, snapshot, 2), Functions.ON_ERROR, Functions.EMPTY_ACTION)};
        this.subscriptions.addAll(subscriptions);
    }

    public final void selectServiceClass(int position) {
        // An empty list is logged and ignored. A position outside a non-empty list makes List.get
        // throw.
        if (serviceClasses.isEmpty()) {
            IllegalStateException error = new IllegalStateException("Selection on empty list of service classes.");
            log.error(error);
            return;
        }
        Pair entry = (Pair) serviceClasses.get(position);
        ServiceClass serviceClass = (ServiceClass) entry.first;
        // Reselecting the same class is a no-op only when both service lists have the same set of
        // keys. Order and duplicates are ignored, and a null list counts as empty; for example,
        // keys [x, y] and [y, x] match and the method returns.
        if (serviceClass.equals(selectedClass)) {
            Collection entryServices = (List) entry.second;
            Collection currentServices = selectedServices;
            if ((entryServices == null ? Collections.EMPTY_SET : (Set) entryServices.stream().map(new ServiceKeyLambda(25)).collect(Collectors.toSet()))
                    .equals(currentServices == null ? Collections.EMPTY_SET
                    : (Set) currentServices.stream().map(new ServiceKeyLambda(25)).collect(Collectors.toSet()))) {
                return;
            }
        }
        // The class-change event is tracked only when a previous class existed, so the first
        // selection is not reported.
        if (selectedClass != null) {
            ServiceClassType type = serviceClass.type;
            Analytics.trackWith("Order_VehicleClassChange", new EventParamsLambda(type, 25));
        }
        selectedClass = serviceClass;
        List services = (List) entry.second;
        selectedServices = services;
        TariffState state = tariffState;
        state.serviceClass = serviceClass;
        state.services = services;
        HashMap prices = (HashMap) state.prices;
        // Prices are rebuilt from scratch, keyed by classId. When two services share a classId,
        // the later one's price wins.
        prices.clear();
        for (Iterator iterator = (services == null ? Collections.EMPTY_LIST : services).iterator(); iterator.hasNext();) {
            ServiceTariff tariff = (ServiceTariff) iterator.next();
            prices.put(tariff.classId, tariff.price);
        }
        // Collecting into a set of PaymentMethodEntry drops methods that several services share.
        // The list is then sorted, and EntryMapper results that are null are left out.
        HashSet methods = new HashSet<>();
        Iterator serviceIterator = (services == null ? Collections.EMPTY_LIST : services).iterator();
        while (serviceIterator.hasNext()) {
            List paymentMethods = ((ServiceTariff) serviceIterator.next()).paymentMethods;
            if (paymentMethods == null) {
                paymentMethods = new ArrayList<>();
            }
            for (PaymentMethod method : (List<PaymentMethod>) paymentMethods) {
                methods.add(new PaymentMethodEntry(method));
            }
        }
        ArrayList available = Lists.mapNotNull(Lists.sorted(methods, new ComparatorLambda(12)), new EntryMapper(this, 9));
        int size = available.size();
        boolean hasTransactionFee = true;
        hasPaymentMethods = size > 0;
        boolean keep = keepPaymentMethod;
        PaymentType creditCard = PaymentType.CREDIT_CARD;
        // When the draft's payment method is kept, this whole choice, including the draft update
        // and the card tariffs, is skipped once.
        if (!keep) {
            PaymentMethodSelector selector = paymentSelector;
            Iterator groupIterator = ((Collection) state.tariffs).iterator();
            // whether some tariff group has a positive balance for one of the selected services
            boolean hasWalletBalance;
            // hasWalletBalance becomes true if some tariff group has a balance above zero whose
            // tariffId matches a selected service's tariffId. For example, a balance of 500 with
            // tariffId 7 against services with tariff ids 3 and 7 gives true.
            groups: while (true) {
                if (!groupIterator.hasNext()) {
                    hasWalletBalance = false;
                    break;
                }
                Iterator balanceIterator = ((TariffGroup) groupIterator.next()).balances.iterator();
                balances: while (true) {
                    if (!balanceIterator.hasNext()) {
                        continue groups;
                    }
                    TariffBalance balance = (TariffBalance) balanceIterator.next();
                    if (balance.amount > 0L) {
                        List stateServices = (List) state.services;
                        if (stateServices == null) {
                            stateServices = Collections.EMPTY_LIST;
                        }
                        Iterator tariffIterator = stateServices.iterator();
                        ServiceTariff tariff;
                        do {
                            if (!tariffIterator.hasNext()) {
                                continue balances;
                            }
                            tariff = (ServiceTariff) tariffIterator.next();
                        } while (balance.tariffId != tariff.tariffId);
                        hasWalletBalance = true;
                        break;
                    }
                }
                // This is reached only after the inner loop found a match, so the search across
                // groups ends here.
                break;
            }
            boolean empty = available.isEmpty();
            PaymentMethod selected = null;
            select: {
                if (!empty) {
                    // A single available method is chosen without looking at preferences.
                    if (available.size() == 1) {
                        selected = (PaymentMethod) available.iterator().next();
                    } else {
                        EnumMap byType = PaymentMethods.groupByType(available);
                        CardsRepository cards = (CardsRepository) ((CardsStore) selector.cardsStore).repository;
                        PaymentPreferences preferences = (PaymentPreferences) selector.preferences;
                        // The primary stored preference is used if its type is available;
                        // otherwise the secondary one is tried. A card preference survives only
                        // while at least one card is stored.
                        PaymentMethod preferred = preferences.read("paymentMethodTag");
                        // the stored preference is used only if it is still available
                        usable: {
                            unusable: {
                                if (preferred != null) {
                                    if (!byType.containsKey(preferred.type)) {
                                        preferred = preferences.read("secondPaymentMethodTag");
                                    }
                                    if (preferred != null && byType.containsKey(preferred.type)) {
                                        PaymentType preferredType = preferred.type;
                                        if (preferredType != creditCard) {
                                            PaymentType corporate = PaymentType.CORPORATE_ACCOUNT;
                                            // A stored corporate preference is replaced by the
                                            // matching available instance. If no instance matches,
                                            // preferred becomes null.
                                            if (preferredType == corporate) {
                                                Iterator corporateIterator = ((Collection) byType.get(corporate)).iterator();
                                                PaymentMethod candidate;
                                                do {
                                                    if (!corporateIterator.hasNext()) {
                                                        break unusable;
                                                    }
                                                    candidate = (PaymentMethod) corporateIterator.next();
                                                } while (!PaymentMethods.isSame(preferred, candidate));
                                                preferred = candidate;
                                            }
                                            break usable;
                                        }
                                        if (!cards.state.cards.values().isEmpty()) {
                                            break usable;
                                        }
                                    }
                                }
                            }
                            preferred = null;
                        }
                        if (preferred != null) {
                            selected = preferred;
                        } else {
                            // The remote default is parsed as an integer code. A missing or
                            // non-numeric value leaves defaultType null, and a wallet default is
                            // never applied through this path.
                            String defaultCode = ((ConfigHolder) preferences.config).remote.values.getString("default_payment_method");
                            PaymentType defaultType = null;
                            try {
                                defaultType = PaymentType.fromCode(Integer.parseInt(defaultCode));
                            } catch (NumberFormatException ignored) {
                                // no valid default configured
                            }
                            PaymentType wallet = PaymentType.WALLET;
                            if (defaultType != null && defaultType != wallet && byType.containsKey(defaultType)) {
                                selected = PaymentMethodSelector.firstOf(byType, defaultType);
                            } else if (!hasWalletBalance || !byType.containsKey(wallet)) {
                                for (PaymentType type : (PaymentType[]) selector.priority) {
                                    if (byType.containsKey(type) && (type != creditCard || !cards.state.cards.values().isEmpty())) {
                                        selected = PaymentMethodSelector.firstOf(byType, type);
                                        break select;
                                    }
                                }
                                if (byType.containsKey(creditCard)) {
                                    selected = PaymentMethodSelector.firstOf(byType, creditCard);
                                } else if (byType.containsKey(wallet)) {
                                    selected = PaymentMethodSelector.firstOf(byType, wallet);
                                }
                            } else {
                                // For example, with CREDIT_CARD and WALLET available, no stored
                                // preference, no default and a positive matching balance, the
                                // wallet is selected here.
                                selected = PaymentMethodSelector.firstOf(byType, wallet);
                            }
                        }
                    }
                }
            }
            ServiceClass currentClass = selectedClass;
            androidx.fragment.app.f_2 update = new androidx.fragment.app.f_2(this, currentClass, selected, 28);
            OrderDraft draft = this.draft;
            draft.update(update);
            // The draft update above has already run, including when nothing was selected. Card
            // tariffs change only when a method was chosen.
            if (selected != null) {
                PaymentType selectedType = selected.type;
                if (selectedType == creditCard) {
                    CardTariffs cardTariffs = paymentRepository;
                    // Collects the tariffs of active cards across all card groups. When there are
                    // none, draft.cardTariffs keeps its previous value.
                    HashSet activeTariffs = new HashSet<>();
                    Iterator cardGroups = ((CardsRepository) cardTariffs.cards).cardGroups().iterator();
                    while (cardGroups.hasNext()) {
                        for (Card card : (Collection<Card>) cardGroups.next()) {
                            CardDetails details = (CardDetails) card.details;
                            if (details.active) {
                                activeTariffs.add((Tariff) details.tariff);
                            }
                        }
                    }
                    if (!activeTariffs.isEmpty()) {
                        ArrayList tariffList = new ArrayList<>(activeTariffs);
                        // An empty card-tariff list is reset before the new list is set.
                        if (Lists.isEmpty((List) Properties.valueOf(draft.cardTariffs))) {
                            draft.resetCardTariffs();
                        }
                        draft.cardTariffs.set(tariffList);
                    }
                } else if (selectedType == PaymentType.APPLE_PAY) {
                    ArrayList walletTariffList = walletTariffs.d(draft);
                    // A null result sets an empty list, and a non-null one sets a new ArrayList
                    // built from it.
                    draft.cardTariffs.set(walletTariffList != null ? new ArrayList<>(walletTariffList) : Collections.EMPTY_LIST);
                }
            }
        } else {
            // The kept method applies to one selection only.
            keepPaymentMethod = false;
        }
        // The class list and high-demand badge are refreshed on every selection, including one
        // that kept the payment method.
        updateServiceClasses();
        updateHighDemand();
        if (Lists.isNotEmpty(services)) {
            for (ServiceOption option : (List<ServiceOption>) services) {
                List fees = option.fees;
                if (fees == null) {
                    fees = Collections.EMPTY_LIST;
                }
                feeLoop: for (Fee fee : (List<Fee>) fees) {
                    // A service has a transaction fee if it has a TRANSACTIONAL fee with at least
                    // one rule for credit card. The first such fee emits true, refreshes the fees
                    // and ends the method.
                    if (fee.type == FeeType.TRANSACTIONAL) {
                        List rules = fee.values;
                        if (rules == null) {
                            rules = Collections.EMPTY_LIST;
                        }
                        Iterator ruleIterator = rules.iterator();
                        do {
                            if (!ruleIterator.hasNext()) {
                                continue feeLoop;
                            }
                        } while (((FeeRule) ruleIterator.next()).paymentType != creditCard);
                        emitIntentWithData(OrderViewCommand.SHOW_HAS_TRANSACTION_FEE, hasTransactionFee);
                        updateFees();
                        return;
                    }
                }
            }
        }
        // No service option, fee or rule qualified, so false is emitted before the fee refresh.
        hasTransactionFee = false;
        emitIntentWithData(OrderViewCommand.SHOW_HAS_TRANSACTION_FEE, hasTransactionFee);
        updateFees();
    }

    public final void showEta(Long eta) {
        String value;
        String unit;
        if (eta != null) {
            // at least one minute is shown
            value = orderContext.durations().formatLong(Math.round(Math.max(eta.longValue(), 60000L) / 60000.0));
            unit = orderContext.strings().minutesShort();
        } else {
            value = null;
            unit = null;
        }
        ArrayList headers = (ArrayList) itemsAdapter.headers;
        // Only the first header shows the ETA. A null eta clears its label.
        if (Lists.isNotEmpty(headers)) {
            ((HeaderItem) headers.get(0)).setEta(value != null ? new EtaLabel(value, unit) : null);
        }
    }

    public final void updateHighDemand() {
        SurgeInfo surge = (SurgeInfo) surgeByClass.get(selectedClass);
        // A class with no surge entry, or no selected class at all, reports no high demand.
        Boolean highDemand = surge != null && surge.highDemand;
        emitIntentWithData(OrderViewCommand.SHOW_HIGH_DEMAND, highDemand);
    }

    public final void updateFees() {
        FeeNotices notices = (FeeNotices) feesByClass.get(selectedClass);
        // Without notices for the selected class, the fee section is emptied and hidden.
        List items = notices != null ? notices.items() : Collections.EMPTY_LIST;
        OrderItemsAdapter itemsAdapter = this.itemsAdapter;
        FeeSection feeSection = (FeeSection) itemsAdapter.feeSection;
        feeSection.setItems(items);
        feeSection.setVisible(!feeSection.items.isEmpty());
        // The adapter gets a copy of its own items so it can compare them with its current state,
        // and is then refreshed.
        itemsAdapter.update(Converters.copy(itemsAdapter.items()), true, false, true);
        itemsAdapter.refresh();
    }

    public final void updateServiceClasses() {
        // The model gets the shared maps themselves, together with the current selection and zone.
        ServiceClassesModel model = new ServiceClassesModel(serviceClasses, surgeByClass, etaByClass, selectedClass, compactClasses, zone);
        emitIntentWithData(OrderViewCommand.SHOW_SERVICE_CLASSES, model);
    }

    public final void updateWaypoints() {
        Waypoints points = draft.waypoints;
        int size = ((ArrayList) points.items).size();
        // Index 0 is read unconditionally, so this needs at least the pickup waypoint. The
        // destination is the last item only when there are two or more.
        Waypoint pickup = points.get(0);
        Waypoint middle = null;
        Waypoint destination = size > 1 ? points.get(size - 1) : null;
        // A middle stop is shown only with exactly three waypoints; with four or more the model
        // has none.
        if (size == 3) {
            middle = points.get(1);
        }
        int maxWaypoints = ((AppSettings) ((Settings) ((SettingsLambda) settingsProvider.source).settings).storage.values.appSettings).maxWaypoints;
        // A non-positive maxWaypoints means a limit of 2. For example, a limit of 0 with two
        // waypoints gives canAddWaypoint false.
        boolean canAddWaypoint = size < (maxWaypoints <= 0 ? 2 : maxWaypoints) && !waypointsLocked;
        WaypointsModel model = new WaypointsModel(pickup, destination, middle, size, canAddWaypoint);
        emitIntentWithData(OrderViewCommand.SHOW_WAYPOINTS, model);
        if (destination != null && destination.location != null) {
            Address address = destination.address;
            // Because && binds tighter than ||, the error shows when the address is null, the
            // street is missing, or both the house number and the point are missing.
            if (address == null || address.street == null || address.houseNumber == null && address.point == null) {
                emitIntentWithData(OrderViewCommand.SHOW_ERROR, OrderError.UNRECOGNIZED_DESTINATION);
            }
        }
    }

    @Override
    public final void onIntent(ActionEvent action) {
        ActionPayload intent = (OrderIntent) action;
        Enum type = intent.type;
        Object payload = intent.payload;
        // Cases follow the declaration order of OrderIntentType, so reordering its constants
        // changes which branch each intent takes.
        int ordinal = ((OrderIntentType) type).ordinal();
        Waypoints waypoints = this.waypoints;
        OrderDraft draft = this.draft;
        switch (ordinal) {
            case 0:
                cancel();
                return;
            case 1:
                emitIntent(OrderViewCommand.SHOW_HIGH_DEMAND_INFO);
                return;
            case 2:
                {
                    int size = ((ArrayList) waypoints.items).size();
                    // The multiple-dropoff event is tracked only when a destination already
                    // exists. The request carries the current waypoint count.
                    if (size >= 2) {
                        Analytics.trackWith("Order_MutipleDropoff_AddressClick", new CountParam(size, 2));
                    }
                    int count = ((ArrayList) waypoints.items).size();
                    this.subscriptions.addAll(navigator.pickAddress(this, draft, new AddressRequest(2, count, 4)).start());
                    return;
                }
            case 3:
                editWaypoint(0, new AddressRequest(3));
                return;
            case 4:
                // Exactly three waypoints edit the middle stop directly, and more than three open
                // a separate screen. With fewer than three nothing happens.
                if (((ArrayList) waypoints.items).size() == 3) {
                    editWaypoint(1, new AddressRequest(2, 1, 4));
                    return;
                }
                if (((ArrayList) waypoints.items).size() > 3) {
                    OrderNavigator navigator = this.navigator;
                    this.subscriptions.addAll(navigator.open(this, new NavigatorAction(navigator, draft, 2), new NavigatorCallback(navigator, 21)).start());
                }
                break;
            case 5:
                editWaypoint(((ArrayList) waypoints.items).size() - 1, new AddressRequest(1));
                return;
            case 6:
                // Service class selections are applied only while the screen is playing; otherwise
                // they are logged as errors and dropped.
                if (isPlaying()) {
                    selectServiceClass((Integer) payload);
                    return;
                }
                log.error(new RuntimeException("SELECT_SERVICE_CLASS intent arrived when screen is not active."));
                return;
            case 7:
                {
                    int position = (Integer) payload;
                    Pair entry = (Pair) serviceClasses.get(position);
                    // Tapping the already-selected class opens its info screen if the tariff info
                    // has a selected tariff, and otherwise does nothing. Tapping any other class
                    // selects it, and unlike case 6 this does not check isPlaying.
                    if (((ServiceClass) entry.first).equals(selectedClass)) {
                        if (((TariffInfo) StreamValues.current(draft.tariffInfo)).selected == null) {
                            break;
                        }
                        Point2 pickupPoint = Converters.toGeoPoint(draft.waypoints.get(0).location);
                        OrderNavigator navigator = this.navigator;
                        ServiceClass serviceClass = (ServiceClass) entry.first;
                        List services = (List) entry.second;
                        TariffZone zone = this.zone;
                        this.subscriptions.addAll(navigator.open(this, new ServiceClassInfoAction(navigator, serviceClass, services, serviceClassesState, zone, pickupPoint, 1), new NavigatorHandler(navigator, 0)).start());
                        return;
                    }
                    selectServiceClass(position);
                    return;
                }
            case 8:
                {
                    // With no available methods for the selected class, the add-card flow opens
                    // instead of the method picker.
                    if (hasPaymentMethods) {
                        log.info("Showing a select payment method page with payments size");
                        OrderNavigator navigator = this.navigator;
                        this.subscriptions.addAll(navigator.open(this, new NavigatorAction(navigator, draft, 1), new NavigatorCallback(navigator, 18)).start());
                        return;
                    }
                    log.info("Showing an add card page when there are no available payment methods");
                    Completable addCard = openAddCard();
                    // The add-card Completable is wrapped with Functions.ALWAYS_TRUE before it
                    // starts.
                    this.subscriptions.addAll(com.bumptech.glide.d_2.n(new CompletableOp(3, addCard, Functions.ALWAYS_TRUE)).start());
                    return;
                }
            case 9:
                {
                    OrderNavigator navigator = this.navigator;
                    OrderComment comment = draft.comment;
                    this.subscriptions.addAll(navigator.open(this, new ScreenLambda(20, navigator, comment), new NavigatorHandler(navigator, 19)).start());
                    return;
                }
            case 10:
                {
                    Analytics.track("Order_PreorderClickServiceType");
                    OrderNavigator navigator = this.navigator;
                    // Opens the pickup-time screen with the current slots. A result passing
                    // ResultLambda(8) reaches handler 18.
                    LinkedList slots = OrderDrafts.pickupSlots(draft);
                    PickupTimeContext context = new PickupTimeContext(draft, slots);
                    ScreenLambda screen = new ScreenLambda(12, navigator, context);
                    NavigatorCallback result = new NavigatorCallback(navigator, 6);
                    Observable launched = ((ObservableFactory) navigator.launcher).launch(this, screen, result);
                    this.subscriptions.addAll(com.bumptech.glide.d_2.o(new MaybeTransform(launched, new ResultLambda(8), 0)).subscribe(new WalletStateHandler(this, 18)::accept, Functions.ON_ERROR, Functions.EMPTY_ACTION));
                    return;
                }
            case 11:
                {
                    // The scheduled pickup is checked again before confirming, because the slots
                    // may have changed since the screen opened.
                    if (OrderDrafts.hasScheduledPickup(draft)) {
                        Long pickupTime = (Long) Properties.valueOf(draft.pickupTime);
                        LinkedList slots = OrderDrafts.pickupSlots(draft);
                        PickupTimeContext context = new PickupTimeContext(draft, slots);
                        if (!new PickupTimeValidator(context).isValid(pickupTime)) {
                            emitIntent(OrderViewCommand.SHOW_NON_EXISTENT_PICKUP_TIME);
                            return;
                        }
                    }
                    int size = ((ArrayList) waypoints.items).size();
                    Analytics.trackWith("Order_PickUpConfirm", new CountParam(size, 3));
                    // proceedToOrder runs the payment and destination checks before any router
                    // call.
                    proceedToOrder();
                    return;
                }
            case 12:
                {
                    Completable addCard = openAddCard();
                    // The add-card flow here ends with ProgressRunnable 1, and its errors are
                    // handed to HandlerErrorConsumer with the log.
                    ProgressRunnable onComplete = new ProgressRunnable(this, 1);
                    HandlerErrorConsumer onError = new HandlerErrorConsumer(log, 22);
                    CallbackObserver observer = new CallbackObserver(0, onError, onComplete);
                    addCard.subscribe(observer);
                    this.subscriptions.addAll(observer);
                    return;
                }
            case 13:
                // Calls the router directly without the checks in proceedToOrder.
                router.proceed();
                return;
            default:
                break;
        }
    }

    @Override
    public final void onFinishInternal() {
        super.onFinishInternal();
        // The items are cleared, and the draft gets the same kind of update as in
        // selectServiceClass, built with null for both the class and the method.
        itemsAdapter.clear();
        androidx.fragment.app.f_2 update = new androidx.fragment.app.f_2(this, null, null, 28);
        draft.update(update);
    }
}

/*
 * Drives the payment-method picker for an order being created. The constructor derives the allowed
 * methods from the zone tariffs that match the selected vehicle and trip shape. subscribeToEvents
 * renders them and keeps them current from the card store and the order's stop list, and onEvent
 * turns user actions into selections. selectPaymentMethod records a choice in the provider
 * holder's tag slots and hands it to the order args, closing the screen at once except for credit
 * card and wallet, whose flows finish later. bindDetails must run before subscribeToEvents and
 * onEvent, because it supplies the manager, holder, coordinator, wallet and interactor they use.
 */
package app.payment.select;

import app.dns2.FunctionAdapter;
import app.analytics.Analytics;
import app.api.AccountType;
import app.api.PaymentMethod2;
import app.api.ZoneTariff;
import app.action.DispatchingConsumer;
import app.di.AppComponent2;
import app.eta.state.EtaStateFunctions;
import app.event.PaymentMethodAction;
import app.event.PaymentMethodEvent;
import app.map.NameMatchPredicate;
import app.order3.CreateOrderStream;
import app.orderstate.OrderScreen;
import app.tasks.ComponentHolder;
import app.threeds2.BinaryFactoryFunction;
import app.ui.model.PaymentItem;
import app.ui.model.ScreenState;
import app.util2.AppUtils;
import batch.BatchAction;
import checks.ObjectChecks;
import app.util3.CollectionUtils;
import app.util3.ViewList;
import compare.Resolver;
import app.completable.CompletableOp;
import completableops.ResumeOp;
import entries.PaymentEntry;
import app.errors.ErrorConsumer;
import app.action.ActionEvent;
import action.ActionPayload;
import navigation.ObservableFactory;
import filters.RoundTripHelper;
import app.vehicle.VehicleSelection;
import geo.Zones;
import logging.Logger2;
import app.rx.ObservableFlatMap;
import app.dispatch9.CustomerScreenNavigatorAlt;
import app.dispatch9.SlideFadeFactory;
import app.dispatch9.TransitionHost;
import observableops.FirstOrDefaultSingle;
import operators.Transform;
import observers.CallbackObserver;
import observers.CallbackObserver;
import payment.card.CardInfo;
import app.callbacks.PaymentFlowCoordinator;
import app.callbacks.ErrorLogConsumer;
import app.callbacks.SelectorFunction;
import app.callbacks.ValidationService;
import app.holder4.MultiHolder;
import app.dispatch2.ProviderHolder;
import reactive.Completable;
import reactive.Observable;
import reactive.Observable;
import reactive.Single;
import app.rx.RxSchedulers;
import scheduling.Scheduler;
import app.tracking.ScreenConstants;
import app.order.PickupRegion;
import sorting.SortKeyComparator;
import app.card.store.CardStore;
import app.streams.Stream2;
import a60.d_2;
import app.zones.ZoneUtils;

import com.google.firebase.messaging.s_2;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class SelectPaymentMethodPresenter extends OrderScreen {

    public final CreateOrderStream args;
    public ProviderHolder orderState;
    public TransitionHost interactor;
    public ValidationService paymentMethodsManager;
    /**
     * Fixed at construction; an empty list makes subscribeToEvents report and close instead of
     * rendering.
     */
    public final ArrayList allowedPaymentMethods;
    public final ArrayList savedCards;
    /**
     * Read by showPaymentMethods to mark the selected row; the stop-list callback sets it and
     * clears it to null unless the list holds exactly one element.
     */
    public PaymentMethod2 selectedPaymentMethod;
    public PaymentFlowCoordinator checkoutRepository;
    /**
     * Card label captured by action ordinal 3 and read by the save (ordinal 4) and by
     * PaymentSelectionRunnable's card selection; it stays null until that event arrives.
     */
    public String selectedTag;
    public s_2 wallet;

    public SelectPaymentMethodPresenter(ComponentHolder holder, CreateOrderStream args) {
        super(holder);
        this.args = args;
        // The selected vehicle may be absent, in which case no methods are allowed.
        VehicleSelection selectedLocation = (VehicleSelection) AppUtils.getSelectedLocation(args).orElse(null);
        PickupRegion searchContext = AppUtils.getSearchContext(args);
        ArrayList<ZoneTariff> tariffs = ZoneUtils.buildTariffs(searchContext.region, searchContext.point);
        Set methodsSet;
        // Both a selected vehicle and tariffs are required; otherwise the allowed set is empty and
        // the screen closes on subscribe.
        if (selectedLocation != null && tariffs != null) {
            boolean roundTrip = AppUtils.isRoundTrip(args);
            HashSet set = new HashSet();
            methodsSet = set;
            for (ZoneTariff zoneTariff : tariffs) {
                // A tariff contributes methods only if it matches the vehicle's type and update
                // mode and its trip shape fits roundTrip; a tariff with a null method list
                // contributes none.
                if (Zones.matches(zoneTariff, selectedLocation.vehicleType, selectedLocation.updateMode)) {
                    RoundTripHelper roundTripHelper = new RoundTripHelper();
                    roundTripHelper.add(zoneTariff);
                    if (roundTripHelper.matches(roundTrip)) {
                        List<PaymentMethod2> paymentMethods = zoneTariff.paymentMethods;
                        if (paymentMethods == null) {
                            paymentMethods = new ArrayList<>();
                        }
                        for (PaymentMethod2 paymentMethod : paymentMethods) {
                            // Entries gather in a HashSet, so their order does not follow the
                            // tariff order.
                            set.add(new PaymentEntry(paymentMethod));
                        }
                    }
                }
            }
        } else {
            methodsSet = Collections.EMPTY_SET;
        }
        // The final list keeps only the entries NameMatchPredicate accepts for this order.
        this.allowedPaymentMethods = CollectionUtils.filter(methodsSet, new NameMatchPredicate(2, this, args));
        this.savedCards = AppUtils.findCreditCardOffers(args);
        this.argumentFactory = new BinaryFactoryFunction(19);
    }

    @Override // app.orderstate.OrderScreen
    public final void subscribeToEvents() {
        ErrorConsumer errorConsumer = RxSchedulers.errorConsumer;
        super.subscribeToEvents();
        Boolean isNonEmpty = CollectionUtils.isNonEmpty(this.savedCards);
        this.emitIntentWithData(ScreenState.ALLOW_ADD_CARD, isNonEmpty);
        ArrayList arrayList = this.allowedPaymentMethods;
        d_2 disposableContainer = this.subscriptions;
        // An empty list reports a NullPointerException through the logger as a diagnostic, without
        // throwing, and then closes the screen.
        if (arrayList.isEmpty()) {
            NullPointerException exception = new NullPointerException("Finishing a select payment method screen with empty allowedPaymentMethods");
            this.log.report(exception);
            this.finish2();
        } else {
            // Card-store changes matter only when the list contains an entry equal to a default
            // PaymentEntry; each change then redraws the list through callback kind 1.
            if (arrayList.contains(new PaymentEntry())) {
                Stream2 stream = ((CardStore) this.paymentMethodsManager.store).index.stream;
                Scheduler scheduler = new Scheduler(24);
                Observable observable = com.bumptech.glide.d_2.p(new Transform(stream, scheduler, 3));
                PaymentSelectionCallback addCardCallback = new PaymentSelectionCallback(this, 1);
                CallbackObserver observer = new CallbackObserver(addCardCallback, errorConsumer);
                observable.subscribe(observer);
                disposableContainer.add(observer);
            }
            // Each stop-list value updates selectedPaymentMethod and redraws, through callback
            // kind 2.
            Observable observable2 = this.args.stopList.getValueStream();
            PaymentSelectionCallback callback = new PaymentSelectionCallback(this, 2);
            CallbackObserver observer2 = new CallbackObserver(callback, errorConsumer);
            observable2.subscribe(observer2);
            disposableContainer.add(observer2);
            // The first render happens right away, without waiting for either stream to emit.
            showPaymentMethods();
        }
    }

    @Override // app.orderstate.OrderScreen
    public final void bindDetails(AppComponent2 component) {
        this.rootPresenter = component.createProfileScreen();
        this.paymentMethodsManager = component.appComponentGraph.createEventSink();
        this.orderState = component.providerHolder();
        this.checkoutRepository = component.paymentFlowCoordinator();
        this.wallet = component.messagingComponent();
        TransitionHost transitionHost = component.registry.navigator();
        ObjectChecks.checkNotNull(transitionHost);
        this.interactor = transitionHost;
    }

    public final void selectPaymentMethod(PaymentMethod2 paymentMethod, AbstractCollection cardList) {
        AccountType type = paymentMethod.paymentMethodType;
        int screenId = ScreenConstants.ID;
        Analytics.track("Order_PaymentMethodChange", new DispatchingConsumer(type, 24));
        MultiHolder holder = (MultiHolder) this.orderState.provider;
        // The holder keeps two slots: the old primary method moves to the secondary slot before
        // the new one is saved, so the last two choices survive; with no previous method the
        // secondary slot is left as it was.
        PaymentMethod2 previousMethod = holder.readPaymentMethod("paymentMethodTag");
        if (previousMethod != null) {
            holder.savePaymentMethod(previousMethod, "secondPaymentMethodTag");
        }
        holder.savePaymentMethod(paymentMethod, "paymentMethodTag");
        BatchAction createBatch = new BatchAction(this, cardList, paymentMethod, 10);
        // The method and card list are handed to the order args as a batch action.
        this.args.batchSearch(createBatch);
        // Example: choosing any type other than credit card or wallet closes the screen here; this
        // method leaves the screen open for those two, and the wallet path in onEvent closes it
        // after its status check.
        if (!type.equals(AccountType.CREDIT_CARD) && !type.equals(AccountType.WALLET)) {
            this.finish2();
        }
    }

    public final void showPaymentMethods() {
        // Rows are rebuilt from scratch on every call and emitted whole as SHOW_PAYMENTS.
        AbstractCollection collection = new ViewList(new SortKeyComparator(20));
        for (PaymentEntry paymentEntry : (ArrayList<PaymentEntry>) this.allowedPaymentMethods) {
            List list;
            PaymentMethod2 paymentMethod = paymentEntry.method;
            boolean equals = Resolver.equal(paymentMethod, this.selectedPaymentMethod);
            int ordinal = paymentMethod.paymentMethodType.ordinal();
            // Ordinals 0, 3, 5, 6 and 7 give one plain row, ordinal 1 expands into card rows from
            // the store, and every other type is dropped.
            switch (ordinal) {
                case 0:
                case 3:
                case 5:
                case 6:
                case 7:
                    list = Collections.singletonList(new PaymentItem(null, paymentMethod, equals, false, false));
                    break;
                case 1:
                    ArrayList cards = this.savedCards;
                    // A null saved-card list drops the card section; an empty store still yields
                    // one plain row for the type.
                    if (cards != null) {
                        Collection brandedCardLabels = ((CardStore) this.paymentMethodsManager.store).getAll();
                        if (brandedCardLabels.isEmpty()) {
                            list = Collections.singletonList(new PaymentItem(null, paymentMethod, equals, false, false));
                        } else {
                            ArrayList paymentItems = new ArrayList<>();
                            for (Collection group : (Collection<Collection>) brandedCardLabels) {
                                // Each store group is represented by its first card, so every
                                // group must be non-empty.
                                CardInfo card = (CardInfo) group.iterator().next();
                                String brandedCardLabel = card.brandedCardLabel();
                                CardInfo c3 = this.paymentMethodsManager.findCard(brandedCardLabel, cards);
                                boolean isAdded = c3 != null;
                                boolean notAdded = !isAdded;
                                boolean isAWalletsCard = isAdded && c3.isAcceptedPending();
                                // Example: when this method is selected, a group whose label
                                // matches a saved card that isSelected and is not pending becomes
                                // the selected row; a matching pending card gets the wallet flag
                                // and is never selected; a label with no saved card is marked
                                // notAdded.
                                boolean selected = isAdded && equals && this.paymentMethodsManager.isSelected(brandedCardLabel, cards) && !isAWalletsCard;
                                paymentItems.add(new PaymentItem(card, paymentMethod, selected, notAdded, isAWalletsCard));
                            }
                            list = paymentItems;
                        }
                    } else {
                        list = Collections.EMPTY_LIST;
                    }
                    break;
                default:
                    list = Collections.EMPTY_LIST;
                    break;
            }
            collection.addAll(list);
        }
        this.emitIntentWithData(ScreenState.SHOW_PAYMENTS, collection);
    }

    @Override // app.orderstate.OrderScreen
    public final void onEvent(ActionEvent actionEvent) {
        ErrorConsumer errorConsumer = RxSchedulers.errorConsumer;
        ActionPayload payload = (PaymentMethodEvent) actionEvent;
        Enum kind = payload.kind;
        Object value = payload.value;
        int ordinal = ((PaymentMethodAction) kind).ordinal();
        // Ordinals 0 and 1 close the screen without changing the selection.
        if (ordinal == 0 || ordinal == 1) {
            this.finish2();
            return;
        }
        ArrayList list = this.savedCards;
        d_2 disposableContainer = this.subscriptions;
        if (ordinal == 2) {
            TransitionHost transitionHost = this.interactor;
            // Opens the add-card flow with the saved cards; the flat-mapped result reaches
            // callback kind 0, which selects the credit-card method with every card sharing the
            // new card's label.
            SlideFadeFactory transitionFactory = new SlideFadeFactory(transitionHost, list, 9);
            CustomerScreenNavigatorAlt navigator = new CustomerScreenNavigatorAlt(transitionHost, 11);
            Observable maybe = ((ObservableFactory) transitionHost.factory).open(this, transitionFactory, navigator);
            EtaStateFunctions etaStateFunctions = new EtaStateFunctions(29);
            disposableContainer.add(com.bumptech.glide.d_2.o(new ObservableFlatMap(maybe, etaStateFunctions, 0)).subscribe(new PaymentSelectionCallback(this, 0), errorConsumer, RxSchedulers.emptyAction));
        } else if (ordinal == 3) {
            // Only records the label and shows progress; the actual save waits for ordinal 4.
            this.selectedTag = (String) value;
            this.emitIntentWithData(ScreenState.SHOW_PROGRESS, Boolean.TRUE);
        } else if (ordinal == 4) {
            // Saves the card under selectedTag, so ordinal 3 must have arrived first.
            Completable addUpsertOperationSuccess = this.paymentMethodsManager.saveCard(this.selectedTag, list);
            PaymentSelectionRunnable paymentSelectionRunnable = new PaymentSelectionRunnable(this, 1);
            // Runnable kind 1 hides the progress indicator raised by ordinal 3.
            Completable completable = com.bumptech.glide.d_2.n(new ResumeOp(addUpsertOperationSuccess, paymentSelectionRunnable, 1));
            PaymentSelectionRunnable paymentSelectionRunnable2 = new PaymentSelectionRunnable(this, 2);
            Logger2 logger = this.log;
            ErrorLogConsumer errorLogConsumer = new ErrorLogConsumer(logger, 14);
            // On completion, runnable kind 2 selects the credit-card method with the cards
            // matching selectedTag; failures are handled by ErrorLogConsumer.
            CallbackObserver callbackConsumer = new CallbackObserver(0, errorLogConsumer, paymentSelectionRunnable2);
            completable.subscribe(callbackConsumer);
            disposableContainer.add(callbackConsumer);
        } else if (ordinal == 5) {
            PaymentMethod2 paymentMethod = (PaymentMethod2) value;
            // Only the APPLE_PAY type passes a card collection, taken from the wallet field; every
            // other method passes null.
            selectPaymentMethod(paymentMethod, paymentMethod.paymentMethodType == AccountType.APPLE_PAY ? this.wallet.d(this.args) : null);
            if (paymentMethod.paymentMethodType == AccountType.WALLET) {
                // For wallet, the first value of each of two mapped coordinator streams is taken,
                // FALSE if none arrives, and the two are combined; callback kind 3 then completes
                // at once for true and otherwise requests a transition, and the screen closes once
                // that completable finishes.
                Observable walletStatus = this.checkoutRepository.client.getValues().map(new SelectorFunction(20));
                Boolean fallback = Boolean.FALSE;
                Single firstStatus = com.bumptech.glide.d_2.q(new FirstOrDefaultSingle(walletStatus, fallback, 1));
                Observable updates = this.checkoutRepository.client.getValues();
                SelectorFunction selectorFunction = new SelectorFunction(22);
                Observable mappedUpdates = com.bumptech.glide.d_2.p(new Transform(updates, selectorFunction, 3));
                Single zipped = Single.zip(firstStatus, com.bumptech.glide.d_2.q(new FirstOrDefaultSingle(mappedUpdates, fallback, 1)), new FunctionAdapter(29)::apply);
                PaymentSelectionCallback paymentSelectionCallback = new PaymentSelectionCallback(this, 3);
                Completable completable = com.bumptech.glide.d_2.n(new CompletableOp(7, zipped, paymentSelectionCallback));
                PaymentSelectionRunnable paymentSelectionRunnable3 = new PaymentSelectionRunnable(this, 0);
                CallbackObserver callbackConsumer = new CallbackObserver(0, errorConsumer, paymentSelectionRunnable3);
                completable.subscribe(callbackConsumer);
                disposableContainer.add(callbackConsumer);
            }
        }
    }
}

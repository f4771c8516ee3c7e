/*
 * Drives the trip-end payment screen for one PassengerOrder. It turns the order's costs, payments
 * and payment errors into ScreenAction intents, starts card or APPLE_PAY payments and SOS actions
 * when PaymentAction events arrive, and keeps the list of SOS numbers. subscribeToEvents reads
 * cardsProvider, applePayProcessor, tripProvider and sosService, which bindDetails assigns, so
 * those fields must be set before it runs. Results are drawn by showPaymentResult, which redraws
 * totals, the paid list and the title, may resend a CVV payment, and ends with tryStartPayment.
 * The initialized flag makes tryStartPayment subscribe at most once per presenter, and the
 * processing flag lets setProcessing skip unchanged values.
 */
package app.presenters;
import app.match.MatchFunction;

import app.module.ModuleConfig;
import subscriptions.CompositeSubscription;
import app.metadata.ProxyHolder;

import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;

import app.rx.RxSchedulers;
import bb.Scheduler;
import network.settings.Ride;
import app.tasks.ComponentHolder;
import app.sos.SosContacts;
import cl.ServiceProvider;
import app.di.AppComponent2;
import app.rx.ObservableFlatMap;
import maybe.ObservableMap;
import app.state.FacebookState;
import d9.Mapping;
import navigation.ObservableFactory;

import app.ui.model.PaymentErrorInfo;
import app.ui.model.PaidItem;
import app.ui.model.PaymentTypeInfo;
import app.ui.model.ScreenAction;
import app.ui.model.TitleType;

import app.rx.observers.ConsumerObserver;
import observers.CallbackObserver;
import app.errors.ErrorConsumer;

import app.event.EnumObjectEvent10;
import app.event.PaymentAction;

import f60.CompletableChain;
import f60.CompletableError;
import app.completable.CompletableOp;
import fw.ApplePayProcessor;
import fw.ApplePayStep;
import fw.PaymentPoller;
import app.delegate.DelegatingHandler;
import app.screens.ChatEventRunnable;
import app.screens.MatchingIdFilter;
import app.reactive.ops.ObservableCombine;
import app.transform.SourceTransform;
import operators.Transform;

import app.api.AccountType;
import app.api.ApplePayConfig;
import app.api.ApplePayProvider;
import app.api.CardType;
import app.api.Company;
import app.api.ErrorCode;
import app.api.OrderRequest;
import app.api.PassengerProperties;
import app.api.Payment;
import app.api.PaymentError;
import app.api.PaymentStatus;
import app.api.TripState;
import app.api.PassengerProperties;

import app.tracking.ScreenConstants;
import app.tracking.EventParams;
import single.ObservableFilter;
import app.text.TransportTypes;
import app.checkout.list.SwitchConsumer;
import app.trip.payment.CallbackDispatcher;
import app.trip.payment.PaymentScreenPresenter;
import app.trip.payment.PaymentScreenState;
import app.browser.RouteEntry;
import app.checks.Checks;
import app.order2.PassengerOrder;
import app.analytics.Analytics;
import pi.DispatchMode;
import app.text2.PhoneNumberResolver;
import app.orderstate.OrderScreen;
import app.style.Mode;

import app.message.Address2;
import app.message.Money;

import app.functions.ResultFunction;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.CustomerScreenNavigatorAlt;
import app.dispatch9.StringTransitionFactory;
import app.dispatch9.TransitionHost;
import app.dispatch9.EnterExitFactory;
import app.graph.AppComponentGraph;
import app.misc.HitSettingsHandler;
import app.streams.Stream2;
import app.util3.MapEntry;
import app.util3.MoneyUtils;
import app.callbacks.BaseHost;
import reactive.ActivityObservable;
import reactive.Completable;
import reactive.Observable;
import reactive.Single;
import x50.Disposable;
import app.ui6.SimplePresenter;
import app.ui6.ModePresenter;
import app.route.RouteInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.regex.Pattern;

public final class SosPaymentPresenter extends OrderScreen {
    /**
     * Used with matches(), so the whole input must be three or four digits: "123" and "1234" pass,
     * while "12", "12345" and "12a" fail.
     */
    public static final Pattern CVV_PATTERN = Pattern.compile("[0-9]{3,4}");
    public FacebookState cardsProvider;
    public DelegatingHandler tripProvider;
    public RouteEntry paymentSelection;
    /**
     * The last value stored by setProcessing, which compares against it and emits
     * SHOW_PAYMENT_PROCESSING only when the value changes.
     */
    public boolean processing;
    /**
     * Set once tryStartPayment has subscribed its navigation. While it is true, later calls return
     * false without subscribing again.
     */
    public boolean initialized;
    /**
     * The CVV from the last event with ordinal 5. When it is non-null, showPaymentResult can
     * resend it after a stale-key error.
     */
    public String cvvInput;
    /**
     * Read only in bindPaymentSelection, where it is combined with a CASH selection.
     */
    public boolean applePayAvailable;
    public HitSettingsHandler cardFormatter;
    /**
     * The payment gateway a card payment is sent through (its client's payment module: the session's API
     * client, set in bindDetails).
     */
    public gateway.PaymentGateway dependencies;
    public BaseHost cardRepository;
    public ApplePayProcessor applePayProcessor;
    public TransitionHost sosService;
    /**
     * This class only ever increments it, so the retry cap covers all results the presenter sees.
     * With the value at 2, a stale result compares 2 < 3, retries, and leaves 3. The next stale
     * result compares 3 < 3 and does not retry.
     */
    public int retryCount = 0;
    public final PassengerOrder tripState;
    public final PhoneNumberResolver sosNotifier;
    public final SosContacts sosContacts;

    /**
     * Pickup info is taken from the order's vehicle info once, here. sosNotifier is the services'
     * analytics object, which later receives a single SOS number.
     */
    public SosPaymentPresenter(ComponentHolder holder, PassengerOrder tripState) {
        super(holder);
        this.tripState = tripState;
        argumentFactory = new ConfigTable(16);
        sosNotifier = services.getAnalytics();
        sosContacts = new SosContacts(3, (byte) 0);
        setPickupInfo(tripState.getVehicleInfo());
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        PassengerOrder tripState = this.tripState;
        // The title depends on the last payment. REJECTED shows PAYMENT_REJECTED. Any other status
        // shows PAYMENT and, at the first listed card, corporate, wallet or APPLE_PAY method,
        // emits processing as on. With no last payment, no title is set here.
        Payment lastStop = tripState.getLastPayment();
        if (lastStop != null) {
            if (lastStop.paymentStatus != PaymentStatus.REJECTED) {
                emitIntentWithData(ScreenAction.SET_TITLE, TitleType.PAYMENT);
                // The order message must be an OrderRequest. A null paymentMethods list skips the
                // scan.
                ArrayList<AccountType> paymentMethods = ((OrderRequest) tripState.message).order.details.paymentMethods;
                if (paymentMethods != null) {
                    for (AccountType method : paymentMethods) {
                        if (method == AccountType.CREDIT_CARD || method == AccountType.CORPORATE_ACCOUNT
                                || method == AccountType.WALLET || method == AccountType.APPLE_PAY) {
                            emitIntentWithData(ScreenAction.SHOW_PAYMENT_PROCESSING, Boolean.TRUE);
                            break;
                        }
                    }
                }
            } else {
                emitIntentWithData(ScreenAction.SET_TITLE, TitleType.PAYMENT_REJECTED);
            }
        }
        // The order is refreshState, then showPaymentResult, then refreshPaymentState. If
        // showPaymentResult's own call to tryStartPayment has already subscribed,
        // refreshPaymentState's call returns false, and it goes on to totals and polling.
        refreshState();
        Payment lastPayment = tripState.getLastPayment();
        if (lastPayment != null) {
            showPaymentResult(lastPayment);
        }
        refreshPaymentState(tripState);
        updateSosContacts();

        // Order updates are found through casts on cardsProvider's nested targets. Both targets
        // must be these types, or a ClassCastException stops the subscription.
        ActivityObservable orderUpdates = ((ServiceProvider) ((FacebookState) cardsProvider.target).target).core.state.updates;
        ErrorConsumer onError = RxSchedulers.errorConsumer;
        ConsumerObserver orderObserver = new ConsumerObserver(new PaymentCallbacks(this, 6), onError);
        orderUpdates.subscribe(orderObserver);

        // Payment updates pass a Transform with one PaymentCallbacks and then a SourceTransform
        // with CollapseListener before a third PaymentCallbacks consumes them.
        Stream2 paymentUpdates = ((ModuleConfig) applePayProcessor.config.target).core.state.paymentUpdates;
        ActivityObservable filteredUpdates = com.bumptech.glide.d_2.p(new Transform(paymentUpdates, new PaymentCallbacks(this, 7), 5));
        ActivityObservable mappedUpdates = com.bumptech.glide.d_2.p(new SourceTransform(filteredUpdates, new CollapseListener(18), 3));
        ConsumerObserver paymentObserver = new ConsumerObserver(new PaymentCallbacks(this, 8), onError);
        mappedUpdates.subscribe(paymentObserver);

        // Exit transitions from tripProvider go through a Transform with a PaymentCallbacks before
        // reaching their own observer.
        Stream2 exitTransitions = ((ProxyHolder) tripProvider.target).getExitTransition();
        ActivityObservable filteredTransitions = com.bumptech.glide.d_2.p(new Transform(exitTransitions, new PaymentCallbacks(this, 9), 5));
        ConsumerObserver transitionObserver = new ConsumerObserver(new PaymentCallbacks(this, 10), onError);
        filteredTransitions.subscribe(transitionObserver);

        // This watch is made once here. refreshPaymentState subscribes another, filtered watch
        // each time it gets past tryStartPayment.
        Single paymentState = applePayProcessor.watchPaymentState(tripState);
        CallbackObserver stateObserver = new CallbackObserver(1, new PaymentCallbacks(this, 11), onError);
        paymentState.subscribe(stateObserver);

        // All four observers join the presenter's CompositeSubscription in one call.
        Disposable[] disposables = {orderObserver, paymentObserver, transitionObserver, stateObserver};
        subscriptions.add(disposables);
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        OrderRecord orderRecord = component.session.getTrip();
        Checks.requireNonNull(orderRecord);
        // build() is called again for each later value instead of reusing details, so each of
        // those bindings comes from a fresh RouteInfo.
        PaymentScreenPresenter presenter = new PaymentScreenPresenter(orderRecord);
        presenter.isPayable = true;
        RouteInfo details = presenter.build();
        PaymentScreenState bindings = (PaymentScreenState) presenter.view;
        bindings.tripTotalView.setEnabled(false);
        bindings.cardsView.setItems(details.getCards());
        SimplePresenter sosView = bindings.sosView;
        sosView.setItems("SOS");
        bindings.statusText.setItems(details.getStatusText());
        sosView.setSubtitle(details.getSubtitle());
        bindings.feeText.setTitle(false);
        bindings.receiptText.setValue(presenter.build().getReceiptText());
        bindings.payButtonEnabled.setValue(presenter.build().isPayButtonEnabled());
        bindings.cardVisible.setValue(presenter.build().isCardVisible());
        bindings.fareDetails.setValue(presenter.iconProvider.get("APPLE_PAY"));
        bindings.etaText.setValue(presenter.build().getEtaText());
        bindings.applePayVisible.setValue(presenter.build().isApplePayVisible());
        ModePresenter amountText = bindings.amountText;
        amountText.setTitle(true);
        amountText.setMode(Mode.SUCCESS);
        bindings.itemList.setMode(new CallbackDispatcher(presenter, 0));
        // The configured PaymentScreenPresenter becomes the screen's root presenter.
        rootPresenter = presenter;
        AppComponentGraph store = component.appComponentGraph;
        // These assignments supply every collaborator that the payment, polling and SOS methods
        // use. None of them is read within bindDetails itself.
        cardFormatter = store.createTransportFactory();
        cardRepository = store.createReporter();
        applePayProcessor = component.createUpdater();
        // The API client is read inside a lambda, so host.hub.reconnector.apiClient is looked up
        // whenever that lambda runs, not at bind time.
        dependencies = new gateway.PaymentGateway(new app.net.ClientHolder(app.module.PaymentModule.of(() -> host.hub.reconnector.apiClient)), null);
        TransitionHost sosService = component.registry.createTransitionHost();
        Checks.requireNonNull(sosService);
        this.sosService = sosService;
        cardsProvider = component.cachedFacebookState();
        tripProvider = component.delegatingHandler();
    }

    public final boolean tryStartPayment() {
        // Returns true only when it subscribes. An already initialized presenter, or an order
        // status in TransportTypes.states, returns false with nothing changed.
        if (initialized) {
            return false;
        }
        PassengerOrder tripState = this.tripState;
        TripState status = tripState.getOrderStatus();
        if (TransportTypes.states.contains(status)) {
            return false;
        }
        // resetPending runs only on the path that goes on to subscribe.
        resetPending();
        TransitionHost sosService = this.sosService;
        EnterExitFactory tripAction = new EnterExitFactory(sosService, tripState, 11);
        CustomerScreenNavigatorAlt orderHelper = new CustomerScreenNavigatorAlt(sosService, 8);
        // The observable comes from sosService's factory with an EnterExitFactory for this order
        // and a navigator. Its disposable joins subscriptions.
        Disposable[] disposables = {((ObservableFactory) sosService.factory).createObservable(this, tripAction, orderHelper)
                .subscribe(new PaymentCallbacks(this, 2), RxSchedulers.errorConsumer, RxSchedulers.completeAction)};
        subscriptions.add(disposables);
        // Set only after subscribing, so a second call returns false. That includes the one at the
        // end of showPaymentResult.
        initialized = true;
        return true;
    }

    public final void requestCvvPayment(String cvv) {
        // These intents go out first, even when the CVV check below only asks for input.
        emitIntentWithData(ScreenAction.SHOW_COST_POSITIVE, Boolean.TRUE);
        emitIntentWithData(ScreenAction.SET_TITLE, TitleType.PAYMENT);
        // paymentSelection.cardInfo is read without a null check, so a selection with stats must be
        // bound before paying this way.
        if (((Ride) paymentSelection.cardInfo.a).cvvRequired && (cvv == null || !CVV_PATTERN.matcher(cvv).matches())) {
            emitIntent(ScreenAction.SHOW_CARD_CVV_INPUT);
            return;
        }
        Observable paymentSource;
        // Without a CVV, the source emits one Optional holding a MapEntry of the pickup address
        // and null.
        if (cvv == null) {
            Address2 pickup = (Address2) ((Ride) paymentSelection.cardInfo.a).pickupAddress;
            paymentSource = Observable.just(java.util.Optional.of(new MapEntry(pickup, null)));
        } else {
            // With a CVV, two sources are combined. The first is the pickup address. The second is
            // cardRepository's fetch for the dropoff, kept only if MatchingIdFilter matches the
            // dropoff, then filtered through MatchFunction with the repository and the CVV, and
            // mapped by CollapseListener. A Scheduler around another CollapseListener joins the
            // two.
            Observable[] sources = new Observable[2];
            Observable pickupSource = sources[0] = Observable.just((Address2) ((Ride) paymentSelection.cardInfo.a).pickupAddress);
            BaseHost cardRepository = this.cardRepository;
            Address2 dropoff = (Address2) ((Ride) paymentSelection.cardInfo.a).dropoffAddress;
            Single cards = cardRepository.fetch(Collections.singletonList(dropoff)).toSingle();
            Single matchingCards = com.bumptech.glide.d_2.q(new ObservableFilter(cards, new MatchingIdFilter(dropoff), 1));
            Single encryptedCards = com.bumptech.glide.d_2.q(new ObservableFilter(matchingCards, new MatchFunction(27, cardRepository, cvv), 1));
            Observable cardSource = sources[1] = com.bumptech.glide.d_2.o(new ObservableMap(encryptedCards, new CollapseListener(16), 1));
            Objects.requireNonNull(pickupSource, "source1 is null");
            Objects.requireNonNull(cardSource, "source2 is null");
            Scheduler combiner = new Scheduler(new CollapseListener(17), 11);
            paymentSource = com.bumptech.glide.d_2.o(new ObservableCombine(2, sources, combiner));
        }
        // Processing turns on only after the CVV check has passed, so a CVV prompt leaves it
        // unchanged.
        setProcessing(true);
        Single paymentSingle = paymentSource.toSingle();
        Completable payment = com.bumptech.glide.d_2.n(new CompletableOp(7, paymentSingle, new PaymentCallbacks(this, 3)));
        Completable paymentWithProgress = com.bumptech.glide.d_2.n(new CompletableChain(payment, new ProgressHider(this, 0), 0));
        CallbackObserver paymentObserver = new CallbackObserver(0, new PaymentCallbacks(this, 4), new ChatEventRunnable(1));
        paymentWithProgress.subscribe(paymentObserver);
        Disposable[] disposables = {paymentObserver};
        subscriptions.add(disposables);
    }

    public final void refreshPaymentState(PassengerOrder order) {
        // If tryStartPayment subscribes, nothing else runs. Otherwise the screen gets payable,
        // paid list, processing state and a fresh poll and watch.
        if (tryStartPayment()) {
            return;
        }
        showPayable();
        showPaymentsList();
        Payment lastPayment = order.getLastPayment();
        // True only for a last payment in PROCESSING. No payment, or any other status, turns
        // processing off.
        setProcessing(lastPayment != null && lastPayment.paymentStatus == PaymentStatus.PROCESSING);
        ApplePayProcessor applePayProcessor = this.applePayProcessor;
        PassengerOrder tripState = this.tripState;
        ErrorConsumer onError = RxSchedulers.errorConsumer;
        // Both streams use the tripState field. The order argument feeds only the processing check
        // above. Each call that gets this far adds two more observers to subscriptions.
        Single polledState = applePayProcessor.pollPaymentState(tripState);
        CallbackObserver pollObserver = new CallbackObserver(1, new PaymentCallbacks(this, 12), onError);
        polledState.subscribe(pollObserver);
        Single watchedState = this.applePayProcessor.watchPaymentState(tripState);
        Single filteredState = com.bumptech.glide.d_2.q(new ObservableFilter(watchedState, new PaymentCallbacks(this, 1), 1));
        CallbackObserver watchObserver = new CallbackObserver(1, new PaymentCallbacks(this, 11), onError);
        filteredState.subscribe(watchObserver);
        Disposable[] disposables = {pollObserver, watchObserver};
        subscriptions.add(disposables);
    }

    public final void showPaymentResult(Payment result) {
        ArrayList<PaymentError> errors = result.errors;
        // The retry needs both the result's errors and a CVV from an earlier event. Because of the
        // break, each result resends at most once.
        if (errors != null && cvvInput != null) {
            // A stale encryption key retries the CVV payment, at most three times.
            for (PaymentError error : errors) {
                if (error.errorCode == ErrorCode.ENCRYPTION_KEY_STALE && retryCount++ < 3) {
                    requestCvvPayment(cvvInput);
                    break;
                }
            }
        }
        // Processing follows this result's status. Totals and the paid list are then redrawn from
        // tripState.
        setProcessing(result.paymentStatus == PaymentStatus.PROCESSING);
        showPayable();
        showPaymentsList();
        PassengerOrder tripState = this.tripState;
        // The banner is based on the order's last payment, which need not be the result passed in.
        Payment lastPayment = tripState.getLastPayment();
        if (lastPayment != null) {
            String cardLabel = null;
            // For a rejected payment, the label is the formatted card for CREDIT_CARD, "Apple Pay"
            // for APPLE_PAY, and null for other methods, and the cost is shown as not positive.
            if (lastPayment.paymentStatus == PaymentStatus.REJECTED) {
                AccountType method = lastPayment.method;
                if (method == AccountType.CREDIT_CARD) {
                    cardLabel = cardFormatter.getLabel(lastPayment.cardId);
                } else if (method == AccountType.APPLE_PAY) {
                    cardLabel = "Apple Pay";
                }
                emitIntentWithData(ScreenAction.SHOW_PAYMENT_ERROR, new PaymentErrorInfo(tripState.getTotalPaid(), 3, cardLabel));
                emitIntentWithData(ScreenAction.SHOW_COST_POSITIVE, Boolean.FALSE);
                emitIntentWithData(ScreenAction.SET_TITLE, TitleType.PAYMENT_REJECTED);
            } else {
                emitIntentWithData(ScreenAction.SHOW_PAYMENT_ERROR, new PaymentErrorInfo(tripState.getTotalPaid(), 1, null));
                emitIntentWithData(ScreenAction.SHOW_COST_POSITIVE, Boolean.TRUE);
                if (lastPayment.paymentStatus == PaymentStatus.PAID) {
                    emitIntentWithData(ScreenAction.SHOW_PAYMENT_PROCESSING, Boolean.FALSE);
                    emitIntent(ScreenAction.HIDE_PAYMENT_BUTTONS);
                    emitIntentWithData(ScreenAction.SET_TITLE, TitleType.PAYMENT_COMPLETED);
                }
            }
        }
        // Called last, so a qualifying order starts navigation after the screen is redrawn. Once
        // initialized is set, it does nothing.
        tryStartPayment();
    }

    public final void setProcessing(boolean processing) {
        // Starting from false, setProcessing(false) emits nothing, while setProcessing(true)
        // stores and emits true once. A repeated true emits nothing.
        if (this.processing != processing) {
            this.processing = processing;
            emitIntentWithData(ScreenAction.SHOW_PAYMENT_PROCESSING, processing);
        }
    }

    public final void bindPaymentSelection(RouteEntry model) {
        paymentSelection = model;
        // The masked number and the card type come from cardInfo when present, and are both null
        // otherwise. cardInfo.a must be a Ride for the cast.
        PaymentTypeInfo paymentType = new PaymentTypeInfo(model.accountType,
                model.cardInfo != null ? model.cardInfo.maskedNumber() : null,
                paymentSelection.cardInfo != null ? (CardType) ((Ride) paymentSelection.cardInfo.a).cardType : null);
        emitIntentWithData(ScreenAction.SET_PAYMENT_TYPE, paymentType);
        // The option shows only for a CASH selection while applePayAvailable is set. The value is
        // autoboxed for the intent.
        Boolean applePayAvailable = paymentSelection.accountType == AccountType.CASH && this.applePayAvailable;
        emitIntentWithData(ScreenAction.SHOW_APPLE_PAY_AVAILABLE, applePayAvailable);
    }

    public final void updateSosContacts() {
        Company support = tripState.getCustomer();
        PassengerProperties properties = (PassengerProperties) cardsProvider.getProperties();
        SosContacts sosContacts = this.sosContacts;
        ArrayList<String> items = sosContacts.items;
        // The list is rebuilt on every call: support phone first, then emergency phone. When both
        // exist, item 0 is the support number. getProperties must return non-null, since
        // emergencyPhone is read without a check.
        items.clear();
        if (support != null) {
            String supportPhone = support.supportPhone;
            if (supportPhone != null) {
                items.add(supportPhone);
            }
        }
        String emergencyPhone = properties.emergencyPhone;
        if (emergencyPhone != null) {
            items.add(emergencyPhone);
        }
        // The SOS button shows only if at least one number was added.
        Boolean sosAllowed = !sosContacts.items.isEmpty();
        emitIntentWithData(ScreenAction.SHOW_SOS_BUTTON, sosAllowed);
    }

    public final void showPayable() {
        PassengerOrder tripState = this.tripState;
        // Total cost is preferred, with trip cost as the fallback. With neither, payable is null.
        // Otherwise it is MoneyUtils.subtract of that total and the total paid.
        Money total = tripState.getTotalCost() == null ? tripState.getTripCost() : tripState.getTotalCost();
        Money payable = total != null ? MoneyUtils.subtract(total, tripState.getTotalPaid()) : null;
        emitIntentWithData(ScreenAction.SHOW_PAYABLE, payable);
    }

    public final void showPaymentsList() {
        ArrayList<PaidItem> payments = new ArrayList<>();
        PassengerOrder tripState = this.tripState;
        Money total = tripState.getTotalCost() == null ? tripState.getTripCost() : tripState.getTotalCost();
        Money totalPaid = tripState.getTotalPaid();
        // The list stays empty when nothing is paid or when isSameAmount finds total and paid
        // equal. Otherwise it starts with the total, if any, then each PAID waypoint with its
        // method and money. Only card payments get a formatted label. getWaypoints must not return
        // null.
        if (totalPaid != null && !MoneyUtils.isSameAmount(total, totalPaid)) {
            if (total != null) {
                payments.add(new PaidItem(null, total, null));
            }
            ArrayList<Payment> waypoints = tripState.getWaypoints();
            for (Payment waypoint : waypoints) {
                if (waypoint.paymentStatus == PaymentStatus.PAID) {
                    String label = waypoint.method == AccountType.CREDIT_CARD ? cardFormatter.getLabel(waypoint.cardId) : null;
                    payments.add(new PaidItem(waypoint.method, waypoint.money, label));
                }
            }
        }
        // An empty list is sent as well.
        emitIntentWithData(ScreenAction.SHOW_PAYMENTS, payments);
    }

    @Override
    public final void onEvent(ActionEvent event) {
        // The event must be an EnumObjectEvent10 whose action is a PaymentAction. The ordinal
        // picks the branch, and ordinals beyond 5 do nothing.
        ActionPayload eventData = (EnumObjectEvent10) event;
        int ordinal = ((PaymentAction) eventData.action).ordinal();
        PassengerOrder tripState = this.tripState;
        CompositeSubscription subscriptions = this.subscriptions;
        switch (ordinal) {
            // Builds a trip-action observable from sosService, flat-maps it with ResultFunction,
            // and keeps the subscription.
            case 0: {
                TransitionHost sosService = this.sosService;
                EnterExitFactory tripAction = new EnterExitFactory(sosService, tripState, 4);
                CustomerScreenNavigator orderAlt = new CustomerScreenNavigator(sosService, 29);
                Observable tripActions = ((ObservableFactory) sosService.factory).createObservable(this, tripAction, orderAlt);
                ResultFunction resultFunction = new ResultFunction(27);
                subscriptions.add(com.bumptech.glide.d_2.o(new ObservableFlatMap(tripActions, resultFunction, 0))
                        .subscribe(new PaymentCallbacks(this, 0), RxSchedulers.errorConsumer, RxSchedulers.completeAction));
                return;
            }
            case 1: {
                int screenCode = ScreenConstants.code;
                Analytics.logScreen("TripComplete_PayByCard");
                // Pays with no CVV. requestCvvPayment still prompts when the selected card
                // requires one.
                requestCvvPayment(null);
                return;
            }
            case 2: {
                int screenCode = ScreenConstants.code;
                Analytics.logScreen("TripComplete_PayWithApplePay");
                // Title, positive cost and processing are set before the provider is even checked.
                emitIntentWithData(ScreenAction.SET_TITLE, TitleType.PAYMENT);
                emitIntentWithData(ScreenAction.SHOW_COST_POSITIVE, Boolean.TRUE);
                setProcessing(true);
                ApplePayProcessor applePayProcessor = this.applePayProcessor;
                ApplePayConfig applePayConfig = ((OrderRequest) tripState.message).applePay;
                // This amount uses trip cost minus paid, not the total-cost-first rule of
                // showPayable.
                Money amount = MoneyUtils.subtract(tripState.getTripCost(), tripState.getTotalPaid());
                // The check runs after the amount is computed. A missing applePay config throws
                // NullPointerException here, with processing already on.
                Objects.requireNonNull(applePayConfig);
                ApplePayProvider provider = applePayConfig.provider;
                Completable payment;
                if (provider == ApplePayProvider.NATIVE) {
                    // NATIVE flow: start, flat-map through one ApplePayStep, then complete through
                    // another ApplePayStep holding the amount, the config and the order.
                    Observable started = applePayProcessor.startApplePay(tripState, applePayConfig);
                    Observable tokens = com.bumptech.glide.d_2.o(new ObservableFlatMap(started, new ApplePayStep(applePayProcessor, 3), 1));
                    payment = com.bumptech.glide.d_2.n(new CompletableOp(5, tokens, new ApplePayStep(applePayProcessor, amount, applePayConfig, tripState, 4)));
                } else {
                    if (provider == ApplePayProvider.STRIPE) {
                        Observable started = applePayProcessor.startApplePay(tripState, applePayConfig);
                        Observable tokens = com.bumptech.glide.d_2.o(new ObservableFlatMap(started, new ApplePayStep(applePayProcessor, 1), 1));
                        ActivityObservable updates = com.bumptech.glide.d_2.n(new CompletableOp(5, tokens, new ApplePayStep(applePayProcessor, amount, applePayConfig, tripState, 2)))
                                .andThen(((ModuleConfig) applePayProcessor.config.target).core.state.paymentUpdates);
                        ActivityObservable tripUpdates = com.bumptech.glide.d_2.p(new Transform(updates, new PaymentPoller(tripState, 0), 5));
                        com.bumptech.glide.d_2.p(new SourceTransform(tripUpdates, new Mapping(28), 3));
                        throw null;
                    }
                    // A provider that is neither NATIVE nor STRIPE gives a completable that fails
                    // with this message. It still reaches the chain and observer below.
                    Throwable error = new Throwable("Apple Pay method not supported at client side");
                    payment = com.bumptech.glide.d_2.n(new CompletableError(error, 1));
                }
                // Chaining and observing mirror requestCvvPayment, with different numbers passed
                // to ProgressHider and PaymentCallbacks.
                Completable paymentWithProgress = com.bumptech.glide.d_2.n(new CompletableChain(payment, new ProgressHider(this, 1), 0));
                CallbackObserver paymentObserver = new CallbackObserver(0, new PaymentCallbacks(this, 5), new ChatEventRunnable(1));
                paymentWithProgress.subscribe(paymentObserver);
                subscriptions.add(paymentObserver);
                return;
            }
            case 3: {
                TransitionHost sosService = this.sosService;
                // Only subscribes a transition through sosService and keeps it as a completable in
                // subscriptions.
                subscriptions.add(sosService.observe(this, new EnterExitFactory(sosService, tripState, 3), new CustomerScreenNavigator(sosService, 27)).toCompletable());
                return;
            }
            case 4: {
                ArrayList sosItems = sosContacts.items;
                // One number is handed straight to sosNotifier. Two or more go to StringTransitionFactory,
                // using only the first two. With none, only the "Trip_SOS" event below is logged,
                // and it is logged in every case.
                if (sosItems.size() == 1) {
                    // With exactly one number, the call event is logged before sosNotifier
                    // receives it.
                    Analytics.logEvent("Trip_SOSCalled", new SwitchConsumer(DispatchMode.INSTANTLY, 7));
                    String primarySos = (String) sosItems.get(0);
                    sosNotifier.showError(primarySos);
                } else if (sosItems.size() > 1) {
                    TransitionHost sosService = this.sosService;
                    String primarySos = (String) sosItems.get(0);
                    String secondarySos = (String) sosItems.get(1);
                    subscriptions.add(sosService.observe(this, new StringTransitionFactory(sosService, primarySos, secondarySos, 0), new CustomerScreenNavigator(sosService, 26)).toCompletable());
                }
                int screenCode = ScreenConstants.code;
                Analytics.logEvent("Trip_SOS", new EventParams("finished", 2));
                return;
            }
            case 5:
                // The event data is stored as cvvInput before paying, so a later stale-key result
                // can resend the same CVV. The data must be a String or null.
                requestCvvPayment(cvvInput = (String) eventData.data);
                return;
            default:
                return;
        }
    }
}

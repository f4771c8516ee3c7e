/*
 * Shows the details of one passenger order and handles what the user does with it. The constructor
 * pushes vehicle information and the full order view. It then subscribes ScreenEventHandler cases
 * to the exit and enter transition streams (filters 0 and 2, handlers 1 and 3) and to this order's
 * payment status stream (handler 4), adding each subscription to subscriptions so they are
 * disposed together. updateOrderDetails derives the trip details, displayed cost, paid status and
 * the cancel, delete and report flags from the order, and emits each as a command. onEvent handles
 * the user's choices: closing, routing actions, calling or texting, confirming removal, or
 * requesting the order again.
 */
package app.presenters;

import app.api.AccountType;
import app.api.Company;
import api.CouponInfo;
import app.api.Estimation;
import app.api.OrderDetails;
import app.api.OrderEvent;
import app.api.OrderRequest;
import app.api.Payment;
import app.api.PaymentStatus;
import app.api.Tariff;
import app.api.TripState;
import app.api.TripSummary;

import app.core.OrderRecord;
import app.action.ActionEvent;
import app.billing.PaymentStatusCodes;
import app.cache.PaymentCache;
import app.cards.CardFormatter;
import app.message.ContactInfo;
import app.component.ServiceComponent;
import app.di.AppComponent2;
import app.errors.ErrorHandler;
import app.event.OrderDetailAction;
import app.event.OrderDetailEvent;
import fw.AddressFormatter;
import app.tasks.ComponentHolder;
import app.checks.Checks;
import app.mappers.ResponseMapper;
import app.mapping.StreamFactory;
import app.message.Address2;
import app.message.Location2;
import app.message.Money;
import app.message.OrderFees;
import app.message.Waypoint;
import app.messaging.MessagingOptions;
import app.helpers.OrderChecks;
import app.phone.PhoneCaller;
import app.order.tracking.OrderTrackingPresenter;
import app.order2.PassengerOrder;
import app.orderstate.OrderScreen;
import entries.Note;
import payments.PaymentRepository;
import app.pricing.FareRules;
import reactive.ActivityObservable;
import reactive.Single;
import app.handlers.Handlers;
import x50.Disposable;
import observers.CallbackObserver;
import app.reactive.observers.TaskObserver;
import app.reactive.stream.StreamOperator;
import subjects.EventSubject;
import subjects.ValueSubject;
import single.ObservableFilter;
import single.ObservableFilter;
import app.remote.RemoteApi;
import app.route.WaypointResolver;
import app.routing.ContactResultHandler;
import app.routing.ContactResultHandler;
import app.routing.OrderActionFactory;
import app.routing.Router;
import app.screenflow.TransitionSource;
import app.delegate.DelegatingHandler;
import app.metadata.ProxyHolder;
import app.states.Fares;
import app.states.OrderStates;
import app.status.PaidStatus;
import app.storage.PaymentStore;
import app.store.StoreComponent;
import app.support.SupportClient;
import app.tasks3.DeferredAction;
import app.timesync.TimeSyncer;
import app.ui.model.CommandData;
import app.ui.model.OrderCommand;
import app.ui.model.PaidItem;
import app.ui.model.TripDetails;

import java.util.ArrayList;
import java.util.Optional;

public final class OrderDetailPresenter extends OrderScreen {
    public boolean closed;
    public CardFormatter cardFormatter;
    public PaymentRepository paymentRepository;
    public Router actionHandler;
    public DelegatingHandler componentHolder;
    public TaskObserver progressSubscription;
    /**
     * Combined with the order state in updateDeleteOption. Deletion is offered only while this is
     * true and the state is not in the UNDELETABLE set.
     */
    public boolean deleteAllowed = true;
    public final PassengerOrder order;
    public final PhoneCaller messenger;

    public OrderDetailPresenter(ComponentHolder screenHost, PassengerOrder order) {
        super(screenHost);
        this.order = order;
        // Kept for the call and SMS actions in onEvent.
        messenger = screenServices.getMessenger();
        // componentHolder, paymentRepository and cardFormatter are used below and are assigned
        // only in bindDetails, so this constructor depends on bindDetails having already run
        // during super(screenHost).
        setPickupInfo(order.getVehicleInfo());
        updateOrderDetails();
        emitAction(new CommandData(OrderCommand.SHOW_BACK_AS_CROSS, Boolean.TRUE));
        ActivityObservable exitTransitions = ((ProxyHolder) componentHolder.target).getExitTransition();
        ScreenEventHandler exitFilter = new ScreenEventHandler(this, 0);
        ActivityObservable exitStream = com.bumptech.glide.d_2.p(new StreamOperator(exitTransitions, exitFilter, 5));
        ScreenEventHandler exitHandler = new ScreenEventHandler(this, 1);
        ErrorHandler missingError = Handlers.MISSING_ERROR;
        CallbackObserver exitObserver = new CallbackObserver(exitHandler, missingError);
        exitStream.subscribe(exitObserver);
        ActivityObservable enterTransitions = ((ProxyHolder) componentHolder.target).getEnterTransition();
        ScreenEventHandler enterFilter = new ScreenEventHandler(this, 2);
        ActivityObservable enterStream = com.bumptech.glide.d_2.p(new StreamOperator(enterTransitions, enterFilter, 5));
        ScreenEventHandler enterHandler = new ScreenEventHandler(this, 3);
        CallbackObserver enterObserver = new CallbackObserver(enterHandler, missingError);
        enterStream.subscribe(enterObserver);
        PaymentRepository paymentRepository = this.paymentRepository;
        Address2 orderId = order.getOrderDetails().id;
        // The status stream is created per order id on first use and cached, so every subscriber
        // for the same order shares one ValueSubject.
        ActivityObservable paymentStream = (ValueSubject) ((PaymentCache) ((PaymentStore) paymentRepository.source).cacheProvider.get()).statusStreams.computeIfAbsent(orderId, new StreamFactory(6));
        ScreenEventHandler paymentHandler = new ScreenEventHandler(this, 4);
        CallbackObserver paymentObserver = new CallbackObserver(paymentHandler, missingError);
        paymentStream.subscribe(paymentObserver);
        // Registering all three handles in subscriptions lets them be disposed together with the
        // screen.
        Disposable[] handles = {exitObserver, enterObserver, paymentObserver};
        subscriptions.addAll(handles);
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        ServiceComponent core = component.serviceComponent;
        OrderRecord dispatcher = core.getOrderRepository();
        Checks.checkNotNull(dispatcher);
        PhoneCaller orderMessenger = core.getMessenger();
        Checks.checkNotNull(orderMessenger);
        AddressFormatter addressFormatter = (AddressFormatter) component.profileProvider.get();
        OrderTrackingPresenter trackingPresenter = new OrderTrackingPresenter(dispatcher.context, core.getSessionManager(), addressFormatter);
        TimeSyncer timeSyncer = (TimeSyncer) core.cryptoProvider.get();
        Checks.checkNotNull(timeSyncer);
        trackingPresenter.orderDetails = timeSyncer;
        rootPresenter = trackingPresenter;
        StoreComponent store = component.storeComponent;
        cardFormatter = store.cardFormatter();
        paymentRepository = store.paymentRepository();
        Router router = component.registry.actionRouter();
        Checks.checkNotNull(router);
        actionHandler = router;
        componentHolder = component.delegatingHandler();
    }

    /**
     * Delete is allowed only when the flag is true and the current state is not in UNDELETABLE.
     * For example, if the flag is false, every state reports false.
     */
    public final void updateDeleteOption() {
        TripState state = order.getOrderStatus();
        Boolean allowed = deleteAllowed && !OrderStates.UNDELETABLE.contains(state);
        emitAction(new CommandData(OrderCommand.ALLOW_DELETE_ORDER, allowed));
    }

    /**
     * Gathers about thirty values from the order, many of them null when it has no trip summary,
     * and emits them as a single TripDetails. It then emits the cancel, delete, report, cost and
     * paid status commands, in that order.
     */
    public final void updateOrderDetails() {
        PassengerOrder order = this.order;
        Waypoint waypoint = order.getFirstLocation();
        // When the order has no first waypoint, the location stays null instead of failing.
        Location2 location = waypoint == null ? null : waypoint.location;
        Waypoint resolvedWaypoint = WaypointResolver.resolve(order.getOrderDetails().details, order.getOrderDetails().coupon);
        boolean hasStartTime = order.hasStartTime();
        boolean isPending = order.isPending();
        TripState orderStatus = order.getOrderStatus();
        long waitingTime = order.getWaitingTime();
        Tariff tariff = order.getOrderDetails().tariff;
        OrderDetails details = order.getOrderDetails().details;
        // Each summary-based value is null when the summary is absent, so an order without a
        // summary shows no fare, duration, distance, discount or paid amount.
        Money fare = order.getOrderDetails().summary != null ? order.getOrderDetails().summary.totalCost : null;
        Long tripDuration = order.getOrderDetails().summary != null ? order.getOrderDetails().summary.time : null;
        Long tripDistance = order.getOrderDetails().summary != null ? Long.valueOf(order.getOrderDetails().summary.distance) : null;
        OrderFees fees = order.getOrderDetails().fees;
        Money discount = order.getOrderDetails().summary != null ? order.getOrderDetails().summary.couponDiscount : null;
        Money paid = order.getOrderDetails().summary != null ? order.getTotalPaid() : null;
        TripSummary summary = order.getOrderDetails().summary;
        ArrayList extras;
        // Falls back to an empty list when the summary or its fee list is missing, so the view
        // always receives a list.
        if (summary == null || (extras = summary.appliedFees) == null) {
            extras = new ArrayList<>();
        }
        double orderDistance = order.getDistance();
        TripSummary tripSummary = order.getOrderDetails().summary;
        Money remainingCost;
        if (tripSummary != null) {
            Tariff currentTariff = order.getOrderDetails().tariff;
            Estimation estimation = order.getOrderDetails().estimation;
            double distanceFactor = order.getDistance();
            if (currentTariff != null) {
                FareRules rules = Fares.DEFAULT_RULES;
                Money tripFare;
                Optional optional;
                // Unpaid part of the fare scaled by the distance factor, unless the estimation is fixed
                if (currentTariff.distanceBased && !(distanceFactor <= 0.0) && (tripFare = tripSummary.totalCost) != null && (estimation == null || !estimation.fixedCost)) {
                    Money tripPaid = order.getTotalPaid();
                    long paidAmount = tripPaid != null ? tripPaid.amount.longValue() : 0L;
                    // The unpaid part is clamped at zero, then scaled and truncated. For example,
                    // fare 1000, paid 300 and factor 0.5 give (1000 − 300) × 0.5 = 350. With paid
                    // 1200, the result is 0.
                    long remaining = (long) (Math.max(tripFare.amount.longValue() - paidAmount, 0L) * distanceFactor);
                    optional = Optional.of(new Money(Long.valueOf(remaining), tripFare.currency));
                } else {
                    optional = Optional.empty();
                }
                // Any case that does not qualify, including no summary or no tariff, leaves
                // remainingCost null.
                if (optional.isPresent()) {
                    remainingCost = (Money) optional.get();
                } else {
                    remainingCost = null;
                }
            } else {
                remainingCost = null;
            }
        } else {
            remainingCost = null;
        }
        Note paymentInfo = order.paymentInfo;
        Company customer = order.getCustomer();
        String customerName;
        if (customer == null) {
            customerName = null;
        } else {
            customerName = customer.name;
        }
        Company contact = order.getCustomer();
        String customerPhone = contact == null ? null : contact.phone;
        long timestamp = order.getTimestamp();
        // The review time is the timestamp of the first REVIEW_SUMMARY event found, or null when
        // there is none.
        OrderEvent reviewEvent = order.findAssignment(TripState.REVIEW_SUMMARY, false);
        Long reviewTime = reviewEvent != null ? reviewEvent.timestamp : null;
        ArrayList paidItems = new ArrayList<>();
        // Only payments marked PAID are listed. A card label is looked up only for credit card
        // payments, so every other method gets a null label.
        for (Payment payment : (ArrayList<Payment>) order.getWaypoints()) {
            if (payment.paymentStatus == PaymentStatus.PAID) {
                AccountType accountType = payment.method;
                Money amount = payment.money;
                String cardLabel = accountType == AccountType.CREDIT_CARD ? cardFormatter.getLabel(payment.cardId) : null;
                paidItems.add(new PaidItem(accountType, amount, cardLabel));
            }
        }
        Money tips = order.getOrderDetails().summary != null ? order.getOrderDetails().summary.tips : null;
        CouponInfo coupon = order.getOrderDetails().coupon;
        Money bonus = order.getOrderDetails().summary != null ? order.getOrderDetails().summary.bonusAmount : null;
        ContactInfo contactInfo = order.getContactInfo();
        // Arguments are positional and several share a type (fare, discount, paid, tips, bonus are
        // all Money), so a swapped pair still compiles.
        // As on the trip screen: messages are on when the order has a chat, or when the driver has
        // a valid phone.
        MessagingOptions messaging = new MessagingOptions();
        messaging.enabled = order.isChatAvailable();
        messaging.available = paymentInfo != null && paymentInfo.profile() != null && OrderChecks.isValidPhone(paymentInfo.profile().phone);
        TripDetails tripDetails = new TripDetails(location, resolvedWaypoint, hasStartTime, isPending, orderStatus, waitingTime, tariff, details, fare, tripDuration, tripDistance, fees, discount, paid, extras, orderDistance, remainingCost, paymentInfo, customerName, customerPhone,
                timestamp, reviewTime, paidItems, tips, coupon, bonus, contactInfo, messaging);
        emitAction(new CommandData(OrderCommand.SHOW_ORDER_INFO, tripDetails));
        TripState currentState = order.getOrderStatus();
        // Cancel is offered only for states in CANCELLABLE.
        boolean cancellable = OrderStates.CANCELLABLE.contains(currentState);
        Boolean allowCancel = cancellable;
        emitAction(new CommandData(OrderCommand.ALLOW_CANCEL_ORDER, allowCancel));
        updateDeleteOption();
        // Reporting a problem is always switched off on this screen.
        emitAction(new CommandData(OrderCommand.ALLOW_REPORT_PROBLEM, Boolean.FALSE));
        // Cost priority: the final cost, then the estimated cost, then the estimation's cost. The
        // last is used only when the order has a start time, is not pending and is not completed.
        Money cost = order.getFinalCost();
        if (cost == null) {
            cost = order.getEstimatedCost();
            if (cost == null) {
                if (order.hasStartTime() && !order.isPending()) {
                    TripState costState = order.getOrderStatus();
                    if (!OrderStates.COMPLETED.contains(costState)) {
                        Estimation costEstimation = order.getOrderDetails().estimation;
                        if (costEstimation != null) {
                            cost = costEstimation.cost;
                        } else {
                            cost = null;
                        }
                    } else {
                        cost = null;
                    }
                } else {
                    cost = null;
                }
            }
        }
        emitAction(new CommandData(OrderCommand.SHOW_COST, cost));
        // The payment status code, the payments, the last card's label, the state, the total paid
        // and the estimation together make up the paid status panel.
        int paymentStatusCode = PaymentStatusCodes.of(order);
        Payment lastPayment = order.getLastPayment();
        String lastCardLabel = lastPayment != null ? cardFormatter.getLabel(lastPayment.cardId) : null;
        ArrayList payments = order.getWaypoints();
        TripState paidState = order.getOrderStatus();
        Money totalPaid = order.getTotalPaid();
        Estimation paidEstimation;
        // Uses the same condition as the cost fallback above: an estimation is passed only for a
        // started order that is neither pending nor completed.
        if (order.hasStartTime() && !order.isPending()) {
            TripState finalState = order.getOrderStatus();
            if (!OrderStates.COMPLETED.contains(finalState)) {
                paidEstimation = order.getOrderDetails().estimation;
            } else {
                paidEstimation = null;
            }
        } else {
            paidEstimation = null;
        }
        PaidStatus paidStatus = new PaidStatus(paymentStatusCode, payments, lastCardLabel, paidState, totalPaid, paidEstimation);
        emitAction(new CommandData(OrderCommand.SHOW_PAID_STATUS, paidStatus));
    }

    @Override
    public final void onEvent(ActionEvent event) {
        // Case 0 closes the screen. Case 1 routes order action kind 2. Case 2 asks to confirm
        // removal. Case 4 dials the customer. Case 5 contacts the company or texts a personal
        // contact. Case 6 requests the order again. Case 7 closes the order and then the screen.
        // Case 3 and any unknown ordinal do nothing.
        int ordinal = ((OrderDetailAction) ((OrderDetailEvent) event).type).ordinal();
        if (ordinal != 0) {
            PassengerOrder order = this.order;
            if (ordinal != 1) {
                // Stays null, so dialing without a customer passes null to dial.
                String phone = null;
                if (ordinal != 2) {
                    PhoneCaller messenger = this.messenger;
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                if (ordinal == 7) {
                                    // The order is closed before the screen finishes.
                                    if (order != null) {
                                        order.close();
                                    }
                                    finish2();
                                    return;
                                }
                            } else if (progressSubscription == null) {
                                DelegatingHandler componentHolder = this.componentHolder;
                                Address2 orderId = order.getOrderDetails().id;
                                OrderRequest request = new OrderRequest();
                                request.orderId = orderId;
                                Single requestTask = componentHolder.session().request(request);
                                ResponseMapper responseMapper = new ResponseMapper(11);
                                // The response is mapped, then passed through deferred action 16,
                                // and the result goes to ScreenEventHandler case 5. Errors go to
                                // the shared missing-error handler.
                                Single mappedTask = com.bumptech.glide.d_2.q(new ObservableFilter(requestTask, responseMapper, 1));
                                DeferredAction deferredAction = new DeferredAction(this, 16);
                                Single handledTask = com.bumptech.glide.d_2.q(new ObservableFilter(mappedTask, deferredAction, 0));
                                ScreenEventHandler resultHandler = new ScreenEventHandler(this, 5);
                                ErrorHandler missingError = Handlers.MISSING_ERROR;
                                TaskObserver observer = new TaskObserver(1, resultHandler, missingError);
                                handledTask.subscribe(observer);
                                progressSubscription = observer;
                                // Reports progress as shown while the observer is still undisposed
                                // right after subscribing.
                                boolean inProgress = !observer.isDisposed();
                                emitAction(new CommandData(OrderCommand.SHOW_PROGRESS, inProgress));
                                return;
                            }
                        } else {
                            ContactInfo contactInfo = order.getContactInfo();
                            // A company contact is tried first and a personal one second. When the
                            // contact is neither, nothing is sent.
                            if (contactInfo.isCompany) {
                                Router actionHandler = this.actionHandler;
                                // The started action's handle goes into subscriptions, so it is
                                // disposed with the screen.
                                Disposable[] contactHandles = {actionHandler.request(this, new OrderActionFactory(actionHandler, order, 8), new ContactResultHandler(actionHandler, 10)).start()};
                                subscriptions.addAll(contactHandles);
                                return;
                            }
                            if (contactInfo.isPersonal) {
                                messenger.sendSms((String) contactInfo.phone);
                            }
                        }
                        return;
                    }
                    Company customer = order.getCustomer();
                    messenger.dial(customer != null ? customer.phone : phone);
                    return;
                }
                emitAction(new CommandData(OrderCommand.SHOW_REMOVE_ORDER_CONFIRMATION, null));
                return;
            }
            Router actionHandler = this.actionHandler;
            // The routed action uses kind 2 and result handler 22. Its handle is kept in
            // subscriptions like the contact action's.
            Disposable[] handles = {actionHandler.request(this, new OrderActionFactory(actionHandler, order, 2), new ContactResultHandler(actionHandler, 22)).start()};
            subscriptions.addAll(handles);
            return;
        }
        finish2();
    }
}

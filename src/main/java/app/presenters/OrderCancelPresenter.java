/*
 * Drives the screen where a passenger cancels a PassengerOrder. bindDetails builds the reasons
 * view and the dependencies (the Binder in cancelDeps, the repositories, the order state handler
 * and the phone resolver), and the constructor uses orderState and cancelDeps to watch enter and
 * exit transitions and to load the order by its trip address. onEvent handles CancelReasonAction
 * events: picking a reason stores it in cancelReason, and a comment or the do-not-call-driver
 * choice amends it. Each of these leads to cancelOrder, which sends the cancel request and hands
 * the outcome to OrderCancelHandler 3. Other actions close the screen, jump to the pickup
 * location, resolve the customer's phone or retry a load.
 */
package app.presenters;

import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.activity.ActivityComponent;
import sessions.SessionAdapter;
import app.analytics.Analytics;
import app.analyticsconfig.AnalyticsConfig;
import app.api.CancelReasonCode;
import app.api.Company;
import app.api.DriverSession;
import app.api.ErrorDetails;
import app.api.OrderRequest;
import app.api.TripState;
import app.cancelbinding.CancelClickHandler;
import app.cancelbinding.CancelReasonsBinding;
import app.cancelview.CancelReasonsView;
import app.checks.Checks;
import app.di.AppComponent2;
import app.delegate.DelegatingHandler;
import app.state.FacebookState;
import app.errors.ErrorConsumer;
import app.event.CancelReasonAction;
import app.event.CancelReasonEvent;
import app.filters.OrderFunction;
import app.gateway.SessionGateway;
import app.metadata.ProxyHolder;
import app.handlers.SessionStateHandler;
import app.holders.RequestHolder;
import app.loaders.LoaderFactory;
import util.core.CompositeDataLoader;
import app.location.LocationFetcher;
import logging.Logger;
import app.message.Address2;
import app.message.Location2;
import app.messages.SessionApi;
import app.messages.SessionController;
import app.misc.HitSettingsHandler;
import app.order2.PassengerOrder;
import app.orderstate.NavigationAction;
import app.orderstate.OrderScreen;
import app.params.EventParams;
import app.inject.ProviderSupplier;
import app.state4.StateFragment;
import app.requests.ObservableCombiner;
import app.requests.RequestDispatcher;
import reactive.Clock;
import reactive.Observable;
import reactive.Observable;
import reactive.Single;
import x50.Disposable;
import reactive.mixed.SingleToMaybe;
import app.rx.observable.ObservableSelect;
import app.rx.observers.ConsumerObserver;
import app.rx.observers.ConsumerObserver;
import app.rx.single.SingleDefer;
import app.singles.SingleTransform;
import app.screens.ScreenViewFactory;
import app.component.ServiceComponent;
import app.sources.OrderCancelSource;
import app.api.TopUpStatus;
import app.state4.StateFragment;
import app.tasks.ComponentHolder;
import app.tasks.TaskDispatcher;
import app.text.TransportTypes;
import app.text2.PhoneNumberResolver;
import app.transform.MaybeTransform;
import app.ui.model.CancellationCommand;
import app.util.ResultHelper;
import app.rx.RxSchedulers;
import app.callbacks.ActionCallback;
import app.callbacks.Binder;

public final class OrderCancelPresenter extends OrderScreen {

    public final PassengerOrder order;

    public OrderCancelSource orderCancelSource;
    public TripState cancelStatus;
    /**
     * Assigned in bindDetails and read by action 6, which takes its value before starting the
     * retry.
     */
    public com.google.android.material.datepicker.i_2 errorSource;

    /**
     * Built in bindDetails around the dispatcher; action 6 loads it again to retry.
     */
    public FacebookState cancelRepository;
    public FacebookState orderRepository;
    /**
     * Its target supplies the enter and exit transition streams that the constructor subscribes
     * to.
     */
    public DelegatingHandler orderState;

    /**
     * Holds the request holder used by the constructor's order load, and the settings handler
     * whose holder gives cancelOrder its api, location fetcher and clock.
     */
    public Binder cancelDeps;
    /**
     * Null until action 1. Actions 2 and 3 amend this same object and are ignored while it is
     * null. It stays set after a cancel attempt, so a later comment or call choice resends the
     * earlier reason.
     */
    public StateFragment cancelReason;
    /**
     * Receives the customer's phone number on action 5.
     */
    public PhoneNumberResolver pickupAddressSink;


    /**
     * The fields orderState and cancelDeps are read below but only assigned in bindDetails, so
     * they must be set before this body reaches the transition subscriptions. These fields have no
     * initializers, so values stored during super(componentHolder) survive; adding an initializer
     * would reset them to null here.
     */
    public OrderCancelPresenter(final ComponentHolder componentHolder, final PassengerOrder order) {
        super(componentHolder);
        argumentFactory = new ScreenViewFactory(27);
        this.order = order;
        // The trip state is read once here. Later calls such as cancelOrder read
        // order.getOrderStatus() again.
        cancelStatus = order.getOrderStatus();
        final boolean isChat = order.isChatAvailable();
        setChatEnabled(isChat);

        // True only for an ongoing order whose state is in activeStates. Progress is shown until
        // the load below delivers through OrderCancelHandler 2.
        final Boolean bookingCancellation = order.isPending() && TransportTypes.activeStates.contains(order.getOrderStatus());
        emitIntentWithData(CancellationCommand.SET_PAGE_TITLE, bookingCancellation);
        emitIntentWithData(CancellationCommand.SHOW_PROGRESS, Boolean.TRUE);

        final ErrorConsumer errorConsumer = RxSchedulers.errorConsumer;
        // Enter and exit transitions pass through the same OrderFunction with mode 2 and differ
        // only in their handler: 0 for enter, 1 for exit.
        final Observable enterUpdates = com.bumptech.glide.d_2.p(new ObservableSelect(
                ((ProxyHolder) orderState.target).getEnterTransition(), new OrderFunction(order, 2), 5));
        final ConsumerObserver enterObserver = new ConsumerObserver(new OrderCancelHandler(this, 0), errorConsumer);
        enterUpdates.subscribe(enterObserver);

        final Observable exitUpdates = com.bumptech.glide.d_2.p(new ObservableSelect(
                ((ProxyHolder) orderState.target).getExitTransition(), new OrderFunction(order, 2), 5));
        final ConsumerObserver exitObserver = new ConsumerObserver(new OrderCancelHandler(this, 1), errorConsumer);
        exitUpdates.subscribe(exitObserver);

        final RequestHolder requestHolder = (RequestHolder) cancelDeps.requestHolder;
        final Address2 address = order.getOrderDetails().address;
        order.getOrderStatus();
        final SessionGateway gateway = (SessionGateway) requestHolder.gateway;
        final OrderRequest orderRequest = new OrderRequest();
        orderRequest.address = address;
        // The order is loaded by its trip address. The result passes through SlotMapper 0 before
        // reaching OrderCancelHandler 2.
        final Single rxListener = gateway.api.controller.request(orderRequest);
        final Single mapped = com.bumptech.glide.d_2.q(new SingleTransform(rxListener, new SlotMapper(this, 0), 0));
        final ConsumerObserver addressObserver = new ConsumerObserver(1, new OrderCancelHandler(this, 2), errorConsumer);
        mapped.subscribe(addressObserver);
        // All three observers go into subscriptions together, the container that every
        // subscription in this class is added to.
        subscriptions.addAll(new Disposable[]{enterObserver, exitObserver, addressObserver});
    }

    @Override
    public final void bindDetails(final AppComponent2 appComponent) {
        final ActivityComponent activityComponent = appComponent.activityComponent;
        final OrderRecord screenContext = activityComponent.getScreenContext();
        Checks.checkNotNull(screenContext);
        final CancelReasonsView view = new CancelReasonsView(screenContext, 4);
        final CancelReasonsBinding binding = (CancelReasonsBinding) view.binding;
        binding.toolbar.setContent(view.icons.byName("CROSS"));
        binding.toolbar.setContentColor(view.themeProvider.current().accentColor());
        binding.reasonsList.setOnReasonClick(new CancelClickHandler(view, 0));
        rootPresenter = view;
        final ServiceComponent serviceComponent = appComponent.serviceComponent;
        final HitSettingsHandler settingsHandler = serviceComponent.settingsModule.getSettingsHandler();
        final SessionApi sessionApi = serviceComponent.sessionModule.getSessionApi();
        Checks.checkNotNull(sessionApi);
        final SessionGateway gateway = new SessionGateway(sessionApi);
        final RequestHolder requestHolder = new RequestHolder(gateway);
        final Binder component = new Binder();
        component.logger = Logger.forClass(Binder.class);
        component.settingsHandler = settingsHandler;
        component.requestHolder = requestHolder;
        cancelDeps = component;
        orderState = appComponent.delegatingHandler();
        final RequestDispatcher dispatcher = (RequestDispatcher) serviceComponent.dispatcherProvider.get();
        Checks.checkNotNull(dispatcher);
        cancelRepository = new FacebookState(dispatcher, 26);
        orderRepository = appComponent.getOrderRepository();
        final SessionApi cachedApi = (SessionApi) serviceComponent.settingsModule.apiProvider.get();
        Checks.checkNotNull(cachedApi);
        final SessionAdapter adapter = new SessionAdapter(cachedApi);
        final LoaderFactory loaderFactory = new LoaderFactory(adapter, 12);
        orderCancelSource = new OrderCancelSource(loaderFactory, 19);
        final PhoneNumberResolver phoneResolver = activityComponent.getPhoneResolver();
        Checks.checkNotNull(phoneResolver);
        pickupAddressSink = phoneResolver;
        errorSource = activityComponent.getErrorSource();
    }

    @Override
    public final void onEvent(final ActionEvent actionEvent) {
        final ActionPayload payload = (CancelReasonEvent) actionEvent;
        final Enum type = payload.type;
        final Object data = payload.data;
        final PassengerOrder order = this.order;
        switch (((CancelReasonAction) type).ordinal()) {
            case 0:
                finish2();
                return;
            case 1:
                final CancelReasonCode r = (CancelReasonCode) data;
                // A null code keeps state null but still creates a StateFragment, so cancelOrder
                // runs with a reason built from two nulls.
                TripState state = null;
                if (r != null) {
                    // Each reason code maps to the cancel state reported for the trip
                    switch (r.ordinal()) {
                        case 10:
                            state = TripState.CANCELLED_DECIDED_NOT_TO_GO;
                            break;
                        case 16:
                            state = TripState.CANCELLED_BY_DRIVER;
                            break;
                        case 17:
                            state = TripState.CANCELLED_NO_PASSENGER;
                            break;
                        case 0:
                        case 3:
                        case 4:
                        case 6:
                        case 7:
                            state = TripState.CANCELLED_DECIDED_NOT_TO_GO;
                            break;
                        case 1:
                        case 2:
                        case 5:
                            state = TripState.CANCELLED_NO_TAXI;
                            break;
                        // Ordinals not listed (8, 9, 11 to 15, 18 and above) leave state null.
                        // Example: ordinal 2 gives CANCELLED_NO_TAXI, and ordinals 7 and 10 both
                        // give CANCELLED_DECIDED_NOT_TO_GO.
                        default:
                            break;
                    }
                }
                // Replaces any earlier reason, which drops a comment or dontCallDriver flag set on
                // it.
                cancelReason = new StateFragment(state, r);

                // A custom reason waits for its text; action 2 then fills in comment and sends the
                // cancel.
                if (r == CancelReasonCode.CUSTOM_REASON) {
                    emitIntent(CancellationCommand.REQUEST_CUSTOM_REASON_TEXT);
                } else {
                    cancelOrder();
                }
                break;
            case 2:
                if (cancelReason != null) {
                    cancelReason.comment = (String) data;
                    cancelOrder();
                }
                break;
            case 3:
                if (cancelReason != null) {
                    // Any comment stored by action 2 stays on the reason when the request is
                    // resent.
                    cancelReason.dontCallDriver = true;
                    cancelOrder();
                }
                break;
            case 4:
                final PassengerOrder orderCall = order;
                if (orderCall != null) {
                    orderCall.close();
                }
                // The order is closed first, and finish2 then runs with navigationAction already
                // set to PICKUP_LOCATION.
                navigationAction = NavigationAction.PICKUP_LOCATION;
                finish2();
                break;
            case 5:
                final PhoneNumberResolver pickupAddressResolver = pickupAddressSink;
                final Company customer = order.getCustomer();
                // A missing customer passes null to the resolver rather than skipping the call.
                pickupAddressResolver.resolve(customer != null ? customer.phone : null);
                break;
            case 6:
                // The service actor and the error source value are taken before the load starts.
                // They go to TaskDispatcher mode 15, which receives the result mapped by
                // SlotMapper 1.
                final SessionController tripBooking = getServiceActor();
                final ErrorDetails errorDataFactory = errorSource.J();
                emitIntentWithData(CancellationCommand.SHOW_PROGRESS, Boolean.TRUE);
                final Single retry = cancelRepository.load();
                final Single retryMapped = com.bumptech.glide.d_2.q(new SingleTransform(retry, new SlotMapper(this, 1), 0));
                final ConsumerObserver retryObserver = new ConsumerObserver(1, new TaskDispatcher(
                        this,
                        errorDataFactory,
                        tripBooking,
                        15
                ), RxSchedulers.errorConsumer);
                retryMapped.subscribe(retryObserver);
                subscriptions.addAll(new Disposable[]{retryObserver});
                break;
            default:
                break;
        }
    }

    /**
     * Every caller in this class assigns or checks cancelReason first, so the reason reads near
     * the end find it non-null. The request runs through SingleDefer and SingleToMaybe with an
     * ActionCallback holding the order and reason, and then through ObservableCombiner on
     * cancelDeps, before the fallback below.
     */
    public final void cancelOrder() {
        emitIntentWithData(CancellationCommand.SHOW_ORDER_CANCELLING_PROGRESS, Boolean.TRUE);

        final PassengerOrder order = this.order;
        final Binder cancelDeps = this.cancelDeps;
        final StateFragment cancelReason = this.cancelReason;
        Location2 search = null;
        // The search location is taken from the payment info's DriverSession when both exist;
        // otherwise null goes to the loader.
        if (order.paymentInfo != null) {
            final DriverSession addressSource = (DriverSession) order.paymentInfo.message;
            if (addressSource != null) {
                search = addressSource.location;
            }
        }
        final ComponentHolder componentHolder = (ComponentHolder) ((HitSettingsHandler) cancelDeps.settingsHandler).holder;
        final SessionApi sessionApi = (SessionApi) componentHolder.api;
        final Address2 tripAddress = order.getOrderDetails().address;
        final TripState tripState = order.getOrderStatus();
        final LocationFetcher locationFetcher = (LocationFetcher) componentHolder.locationFetcher;
        final Clock clock = (Clock) componentHolder.clock;
        final SessionController orderApi = sessionApi.controller;
        final CompositeDataLoader method = new CompositeDataLoader(orderApi, tripAddress, tripState, cancelReason, search, locationFetcher, clock);
        final Single request = com.bumptech.glide.d_2.q(new SingleDefer(method, 0));
        final ActionCallback callback = new ActionCallback(2, order, cancelReason);
        final Observable outcome = com.bumptech.glide.d_2.o(new SingleToMaybe(request, callback, 1))
                .peek(new ObservableCombiner(cancelDeps, 21));
        // ResultHelper holding TopUpStatus.FAILED is applied through MaybeTransform. SlotMapper
        // 2 in finallyDo runs on completion, error or disposal.
        final ResultHelper fallback = new ResultHelper(TopUpStatus.FAILED);
        final Observable withFallback = com.bumptech.glide.d_2.o(new MaybeTransform(outcome, fallback, 3))
                .doFinally(new SlotMapper(this, 2));
        final Logger logger = this.log;

        // OrderCancelHandler 3 receives the outcome. Errors go to the shared error consumer.
        subscriptions.addAll(new Disposable[]{withFallback
                .peek(new SessionStateHandler(logger, 17))
                .subscribe(new OrderCancelHandler(this, 3), RxSchedulers.errorConsumer, RxSchedulers.emptyAction)});

        // Order_Cancel_Waiting is tracked only while the order status is SEARCH. The check comes
        // after the request has been subscribed, and the event carries the reason code and any
        // comment.
        if (order.getOrderStatus() == TripState.SEARCH) {
            final StateFragment reason = this.cancelReason;
            final CancelReasonCode reasonCode = (CancelReasonCode) reason.profile;
            final String comment = (String) reason.comment;
            final int analyticsLevel = AnalyticsConfig.level;

            Analytics.track("Order_Cancel_Waiting", new EventParams(5, reasonCode, comment));
        }
    }
}

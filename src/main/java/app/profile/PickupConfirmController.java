/*
 * Drives the confirmation screen for an order being created from the CreateOrderStream given at
 * construction. bindDetails() takes the collaborators from the component, and subscribeToEvents()
 * dereferences several of them, so it relies on those fields being assigned. subscribeToEvents()
 * wires the order's streams, the stop selector, the ride backend and the credit source into
 * numbered OrderResultHandler callbacks and keeps each subscription in subscriptions. View actions
 * reach onAction() keyed by the OrderScheduleAction ordinal. The four validity flags and
 * validationStates feed updateConfirmState(). Confirming goes through routeToConfirm(), which may
 * first present a cost screen, and otherwise into confirmPickup(), which chains the pickup check,
 * the ETA check and the order command.
 */
package app.profile;

import app.action.ScreenFactory;
import app.action.TaskRunnable;
import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.network3.DelegateAdapter;
import fw.AddressFormatter;
import fw.Pipeline;
import app.analytics.Analytics;
import app.api.AddressSelection;
import app.api.OrderDetails;
import app.api.Tariff;
import app.api.ZoneTariff;
import app.backend.RideBackend;
import app.holder3.Delegate;
import app.util2.AppUtils;
import app.checkout.list.SwitchConsumer;
import app.checks.Checks;
import java.util.ArrayList;
import app.completable.CompletableOp;
import sources.DeferredSource;
import app.completable.ErrorSource;
import f60.h_2;
import app.tasks.CombinedLoader;
import app.tasks.ComponentHolder;
import app.config.AppConfig;
import app.consumers.EmptyConsumer;
import app.delegate.DelegatingHandler;
import app.di.AppComponent2;
import x50.Disposable;
import app.map.DistanceComparator;
import app.errors.ErrorConsumer;
import app.eta.state.ConfirmAction;
import app.eta.state.EtaStateSupplier;
import app.eta.state.OrderCommandTask;
import app.eta.state.OrderResultHandler;
import app.eta.state.EtaStateFunctions;
import app.eta.state.ScreenConsumer;
import app.eta.state.SubscriptionWrapper;
import app.events.OrderCancelledEvent;
import app.tracking.ScreenConstants;
import app.defaults.EmptyAction;
import app.rx.RxSchedulers;
import app.geo.GeoCallbackDispatcher;
import app.holder4.MultiHolder;
import app.transport.LocationPermissionHelper;
import app.map.marker.SessionController;
import maybeops.MaybeOperator;
import app.message.Address;
import app.message.Address;
import app.message.AddressType;
import app.message.Point2;
import app.message.Money;
import geo.RoutePoint;
import app.message.Waypoint;
import app.messaging2.MultiHandler;
import mixed.FlatMapCompletableOperator;
import reactive.observable.ObservableFilter;
import operators.ObservableDoOnEach;
import operators.Transform;
import observers.CallbackObserver;
import observers.CallbackObserver;
import app.order3.CreateOrderStream;
import app.orderstate.NavigationAction;
import app.orderstate.OrderScreen;
import app.order2.PassengerOrder;
import app.fares.FareRepository;
import app.pricing.PriceSource;
import app.ui.suppliers.PaymentFlowSupplier;
import app.pickup.PickupFlow;
import app.presenters.ConfigTable;
import app.presenters.MainScreenPresenter;
import app.pricing.RateOption;
import app.pricing.RateTable;
import app.processor.Processor;
import app.callbacks.BaseHost;
import app.resolve.Resolver;
import app.route.RouteInfo;
import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionHost;
import app.dispatch9.ViewTransitionFactory;
import reactive.Completable;
import reactive.Observable;
import reactive.Single;
import reactive.ActivityObservable;
import app.event.OrderScheduleAction;
import app.schedule.ScheduleEvent;
import app.scheduling.BookingClock;
import navigation.ObservableFactory;
import app.selection.SelectionConsumer;
import app.component.ServiceComponent;
import analytics.session.SessionBridge;
import app.sheet.SheetState;
import singles.SingleOperator;
import app.state.StateMachine;
import app.permissions.PermissionResult;
import app.stops.StopSelection;
import app.store.Store;
import app.store.WaypointValue;
import app.streams.Unwrap;
import strings.LocalizedStrings;
import subjects.EventSubject;
import subjects.ValueSubject;
import app.dispatch5.DispatchSupplier;
import app.sync.CreditSource;
import app.sync.PreferenceStore;
import app.tasks3.StateClearTask;
import app.keys2.TextKey;
import app.checkout2.ScreenHolder;
import app.checkout2.TicketDetailPresenter;
import app.transition.TransitionType;
import app.ui.model.PickupIntent;
import app.ui.model.PickupIntentData;
import app.ui.model.TariffWithPrice;
import app.util3.ClockOffset;
import app.util3.CollectionUtils;
import app.util3.MapEntry;
import app.util3.GeoUtils;
import app.util.Pair;
import app.values.StreamUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public final class PickupConfirmController extends OrderScreen {

    /**
     * Its router's pending dismissable task is reset and dropped in onFinishInternal when the
     * screen leaves for the pickup location.
     */
    public final ProfileContainerController parentComponent;

    /**
     * The order under creation. It is the source of the streams, fares and stops this screen
     * reads, and it receives the routeState and pendingTrip values that onAction publishes.
     */
    public final CreateOrderStream rideState;

    /**
     * onAction cases 2 and 9 cast its target to PickupConfirmController. Case 9 calls its
     * refresh() after replacing the first route point.
     */
    public final Delegate eventDispatcher = new Delegate(this, 19);

    /**
     * Starts false; handed to EtaStateSupplier together with isReadySubject, excludeTolls and
     * isSharedRide.
     */
    public final ValueSubject isLoadingSubject = ValueSubject.createDefault(Boolean.FALSE);

    public final ValueSubject isReadySubject = ValueSubject.createDefault(Boolean.TRUE);

    /**
     * Computed once by AppUtils.isRoundTrip at construction; when true, routeToConfirm never
     * presents the cost screen.
     */
    public final boolean isSharedRide;

    /**
     * Entry 0 seeds the stop selector's waypoint, the dropoffController lookup and the first stop
     * event in subscribeToEvents. onAction case 9 replaces it.
     */
    public final Store stopSequence;

    public final List passengerList;

    public final HashSet selectedOptions;

    /**
     * Read once from the session config at construction, with a null value counting as false. It
     * gates onCostResolved entirely and the cost-screen path of routeToConfirm.
     */
    public final boolean showCost;

    /**
     * When true, the next confirmPickup re-runs the driver search exactly once and clears the
     * flag.
     */
    public boolean needsRefresh;
    public TransitionHost orderInteractor;
    public com.google.firebase.messaging.s_2 messagingHandler;
    /**
     * The rate option of the selected vehicle type, as resolved in onCostResolved. That method
     * sets it to null when the table has no entry for the type. Its price goes into the confirm
     * analytics, and it is passed to the cost screen.
     */
    public RateOption selectedPickupStop = null;
    public com.google.android.material.datepicker.i_2 datePicker;
    public SessionBridge configHolder;
    public DelegatingHandler rideRepository;
    public PreferenceStore waypointProvider;
    public ClockOffset fareProvider;
    public final LocationPermissionHelper locationListener;
    /**
     * Run once in onAction case 8, after a location resolution has been handled, and then cleared.
     */
    public Runnable pendingAction;
    /**
     * updateConfirmState needs all four flags true, plus a pickup state and a dropoff state in
     * validationStates. fareValid starts false, so confirming stays disallowed until something
     * sets it.
     */
    public boolean routeValid = true;
    public boolean stopsValid = true;
    public boolean passengerValid = true;
    public boolean fareValid = false;
    public final SessionController stopSelector;
    public MultiHolder pickupController;
    public MultiHolder dropoffController;
    // The order shown as the bottom sheet (OrderResultHandler kinds 3 and 5), or null.
    public PassengerOrder bottomSheet;
    // Where the order's tariff fares load from (OrderResultHandler kind 2).
    public final PriceSource priceSource = new PriceSource(new FareRepository());
    // Each answer of the pickup confirmation (AvailabilityMapper kind 0).
    public final ValueSubject pickupConfirmedSubject = ValueSubject.create();
    // The tariff picked when the confirmation opened (the order stream's VehicleSelection; ScreenConsumer 1).
    public Object selectedTariff;
    /**
     * Holds state names such as STATE_PICKUP_WAYPOINT_OK, which updateConfirmState matches against
     * its two accepted lists.
     */
    public Set validationStates;

    public PickupConfirmController(ProfileContainerController parentComponent, ComponentHolder componentHolder, CreateOrderStream createOrderStream) {
        super(componentHolder);
        this.parentComponent = parentComponent;
        Processor processor = this.host;
        this.argumentFactory = new ConfigTable(24);
        this.locationListener = new LocationPermissionHelper(processor.getLocationProvider(), processor.getPreferences(), processor.getConfigStore());
        this.rideState = createOrderStream;
        this.stopSequence = createOrderStream.routePoints;
        this.isSharedRide = AppUtils.isRoundTrip(createOrderStream);
        this.selectedOptions = AppUtils.collectRouteTags(createOrderStream);
        this.passengerList = AppUtils.getAvailableTrips(createOrderStream);
        this.stopSelector = new SessionController(
                new ScreenConsumer(this, 0));
        // The session's current showCost is a Boolean that may be null; the next line turns null
        // into false.
        Boolean enabled = ((app.module.HandlerRegistryAdapter) ((DelegateAdapter) this.configHolder.delegate).delegate).current().showCost;
        this.showCost = enabled != null && enabled;
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        // The map's pin follows the bound view (ActionCallback 3, which the first commit named ControllerCallback).
        addListener(new app.order.status.ActionCallback(this, 3));
        // The stop selector gets the first route point's waypoint before its marker events are
        // mapped further down.
        Store stopSequence = this.stopSequence;
        Waypoint firstStop = stopSequence.get(0).waypoint;
        SessionController stopSelector = this.stopSelector;
        stopSelector.setWaypoint(firstStop);
        // Both values come from the current session config. excludeTolls goes to EtaStateSupplier,
        // while the second rides along with the NOTIFY_TOLLS_NOT_INCLUDED intent.
        boolean excludeTolls = !((app.module.HandlerRegistryAdapter) ((DelegateAdapter) this.configHolder.delegate).delegate).current().includeTolls;
        boolean tollsIncluded = ((app.module.HandlerRegistryAdapter) ((DelegateAdapter) this.configHolder.delegate).delegate).current().notifyTolls;
        PickupIntentData tollData = new PickupIntentData(PickupIntent.NOTIFY_TOLLS_NOT_INCLUDED, tollsIncluded);
        // It goes to the view as the controller's other commands do (its argument factory).
        this.emitIntentWithData((Enum) tollData.type, tollData.payload);
        CreateOrderStream ride = this.rideState;
        Optional selectedLocation = AppUtils.getSelectedLocation(ride);
        selectedLocation.ifPresent(new ScreenConsumer(this, 1));
        // Raw driver-search values go straight to handler 7. The same valueStream is subscribed
        // again below, mapped through rateTable.
        ActivityObservable estimates = (ActivityObservable) ride.driverSearcher.valueStream;
        OrderResultHandler estimatesHandler = new OrderResultHandler(this, 7);
        ErrorConsumer onError = RxSchedulers.ON_ERROR;
        EmptyAction emptyAction = RxSchedulers.EMPTY_ACTION;
        CallbackObserver stateSub = new CallbackObserver(estimatesHandler, onError);
        estimates.subscribe(stateSub);
        // The order's prices (handler 9 takes a rate table as the fare, 11 shows its cost).
        ActivityObservable debouncedModel = ((ActivityObservable) ride.driverSearcher.valueStream).map(this::rateTable);
        EmptyConsumer emptyConsumer = RxSchedulers.EMPTY_CONSUMER;
        // Handler 9 sees each rate table as a side effect before handler 11 receives it as the
        // subscriber.
        ActivityObservable debouncedObs = com.bumptech.glide.d_2.p(
                new ObservableDoOnEach(debouncedModel,
                        new OrderResultHandler(this, 9),
                        emptyConsumer,
                        emptyAction));
        CallbackObserver subscription2 = new CallbackObserver(new OrderResultHandler(this, 11), onError);
        debouncedObs.subscribe(subscription2);
        // Same pattern for the order scope's orders: handler 12 sees each value as a side effect
        // and handler 13 subscribes.
        ActivityObservable searchSource = (ActivityObservable) ride.scope.orders;
        ActivityObservable debouncedSearch = com.bumptech.glide.d_2.p(
                new ObservableDoOnEach(searchSource,
                        new OrderResultHandler(this, 12),
                        emptyConsumer,
                        emptyAction));
        CallbackObserver subscription3 = new CallbackObserver(new OrderResultHandler(this, 13), onError);
        debouncedSearch.subscribe(subscription3);
        // Marker events from the stop selector are mapped, transformed, observed by handler 14 and
        // flat-mapped into completables by handler 15. The Disposable returned by subscribe() is
        // kept alongside the observers.
        ActivityObservable locationAdapter = stopSelector.markerEvents.map(
                (java.util.function.Function) new GeoCallbackDispatcher(28)::apply);
        ActivityObservable transitions = com.bumptech.glide.d_2.p(
                new Transform(locationAdapter,
                        new MultiHandler(28),
                        3));
        ActivityObservable transitionEvents = com.bumptech.glide.d_2.p(
                new ObservableDoOnEach(transitions,
                        new OrderResultHandler(this, 14),
                        emptyConsumer,
                        emptyAction));
        Disposable subscription4 = com.bumptech.glide.d_2.n(
                new FlatMapCompletableOperator(transitionEvents, new OrderResultHandler(this, 15), 1)).subscribe();
        // The first route point's location is looked up through dropoffController and the result
        // passed on to OrderCommandTask 2. The observer gets EMPTY_CONSUMER and onError as its
        // callbacks.
        app.message.Location2 firstPoint = stopSequence.get(0).getLocation();
        Single pickupLookup = this.dropoffController.observeItem(firstPoint);
        Single pickupResult = com.bumptech.glide.d_2.q(
                new SingleOperator(pickupLookup, new OrderCommandTask(this, 2), 1));
        CallbackObserver pickupSub = new CallbackObserver(1, emptyConsumer, onError);
        pickupResult.subscribe(pickupSub);
        ActivityObservable waypointChanges = ride.selectionEvents;
        ActivityObservable filteredChanges = com.bumptech.glide.d_2.p(
                new ObservableFilter(waypointChanges, new MultiHandler(24), 5));
        // A synthetic entry keyed 0 with the current first stop is emitted before any filtered
        // selection event. Handler 1 therefore sees the pickup stop immediately, and later changes
        // only as MultiHandler 24 lets them through.
        Integer firstIndex = 0;
        WaypointValue firstEntry = stopSequence.get(0);
        app.util3.MapEntry initialStop = new app.util3.MapEntry(firstIndex, firstEntry);
        ActivityObservable stopChanges = ActivityObservable.concat(ActivityObservable.just(initialStop), filteredChanges);
        CallbackObserver stopsSub = new CallbackObserver(new OrderResultHandler(this, 1), onError);
        stopChanges.subscribe(stopsSub);
        // Each ride is flat-mapped through handler 2 with a concurrency bound of
        // Integer.MAX_VALUE. Results pass the MultiHandler 25 filter before handler 3.
        ActivityObservable rides = this.rideRepository.rides().flatMap(new OrderResultHandler(this, 2), Integer.MAX_VALUE);
        ActivityObservable filteredRides = com.bumptech.glide.d_2.p(
                new ObservableFilter(rides, new MultiHandler(25), 5));
        CallbackObserver selectionSub = new CallbackObserver(new OrderResultHandler(this, 3), onError);
        filteredRides.subscribe(selectionSub);
        // Backend changes filtered by MultiHandler 26 are merged with the backend's current()
        // stream. The merge then passes through handler 4 as a filter before handler 5.
        EventSubject backendChanges = ((RideBackend) this.rideRepository.backend).changes();
        ActivityObservable tripUpdates = ActivityObservable.merge(
                com.bumptech.glide.d_2.p(new ObservableFilter(backendChanges, new MultiHandler(26), 5)),
                ((RideBackend) this.rideRepository.backend).current());
        ActivityObservable filteredTrips = com.bumptech.glide.d_2.p(
                new ObservableFilter(tripUpdates, new OrderResultHandler(this, 4), 5));
        CallbackObserver tripSub = new CallbackObserver(new OrderResultHandler(this, 5), onError);
        filteredTrips.subscribe(tripSub);
        // Credit changes feed the stop selector directly through SelectionConsumer 12.
        ActivityObservable credits = ((CreditSource) this.datePicker.b).changes();
        CallbackObserver creditSub = new CallbackObserver(new SelectionConsumer(stopSelector, 12), onError);
        credits.subscribe(creditSub);
        ValueSubject stopsSubject = stopSelector.selection;
        // EtaStateSupplier combines the stop selection, the order, both flag subjects,
        // excludeTolls and isSharedRide. States are compared with RxSchedulers.IDENTITY, so
        // consecutive ones it deems unchanged never reach handler 6.
        EtaStateSupplier stateSupplier = new EtaStateSupplier(stopsSubject, this.rideState, this.isLoadingSubject, excludeTolls, this.isReadySubject, this.isSharedRide);
        ActivityObservable effectStream = com.bumptech.glide.d_2.p(new DeferredSource(stateSupplier, 2))
                .distinctUntilChanged(RxSchedulers.IDENTITY);
        CallbackObserver subscription10 = new CallbackObserver(new OrderResultHandler(this, 6), onError);
        effectStream.subscribe(subscription10);
        // The create-order outcomes (OutcomeSet) this followed: nothing in this build makes them.
        ActivityObservable bookingUpdates = (ActivityObservable) ActivityObservable.never();
        ActivityObservable mappedBooking = com.bumptech.glide.d_2.p(
                new Transform(bookingUpdates, new MultiHandler(27), 1));
        CallbackObserver stateSub2 = new CallbackObserver(new OrderResultHandler(this, 8), onError);
        mappedBooking.subscribe(stateSub2);
        // Lists all eleven observers and disposables subscribed above so the screen's composite
        // holds them together. A new subscription added in this method needs to be listed here
        // too.
        this.subscriptions.addAll(new Disposable[]{stateSub, subscription2, subscription3, subscription4,
                pickupSub, stopsSub, selectionSub, tripSub, creditSub, subscription10, stateSub2});
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        ServiceComponent model = component.serviceComponent;

        OrderRecord orderRecord = model.getOrderRepository();
        Checks.notNull(orderRecord);

        // The ticket detail presenter is built from the order record, and its view parts are
        // filled from RouteInfo and the current LocalizedStrings. It then becomes rootPresenter.
        TicketDetailPresenter detailPresenter = new TicketDetailPresenter(orderRecord, 0);
        LocalizedStrings strings = detailPresenter.context.current();
        RouteInfo inf = detailPresenter.routeInfo();
        // The presenter's model (its ScreenHolder) is built before its parts are set.
        detailPresenter.ensureModel();
        ScreenHolder view = (ScreenHolder) detailPresenter.view;
        view.listener.setIcon(detailPresenter.icons.get("ARROW_LEFT"));
        // The back button (listener, a BackButtonPresenter on this view) takes only its icon: the header title has no view.
        view.dialogState.setTitle(false);
        view.footerText.setTitle(false);
        view.iconHolder.setItems(inf.iconLabel());
        view.headerView.setSubtitle(inf.headerText());
        view.progressHolder.setText(inf.progressText());
        view.hintText.setItems(inf.hintText());
        view.closeIcon.setItems(strings.footerLabel());
        detailPresenter.labelFormatter = (AddressFormatter) component.profileProvider.get();
        this.rootPresenter = detailPresenter;
        CombinedLoader navigator = (CombinedLoader) component.ratesProvider.get();
        // subscribeToEvents dereferences dropoffController, datePicker, configHolder and
        // rideRepository, all assigned in this method.
        this.pickupController = component.placeMultiHolder();
        this.dropoffController = component.host.createDropoffController();
        this.datePicker = component.createCalendarHelper();
        this.messagingHandler = component.messagingComponent();
        Checks.notNull(model.analytics());
        TransitionHost transitionHost = component.registry.transitionHost();
        Checks.notNull(transitionHost);
        this.orderInteractor = transitionHost;

        PreferenceStore waypointStore = model.getPreferenceManager();
        Checks.notNull(waypointStore);
        this.waypointProvider = waypointStore;

        ClockOffset locationProvider = model.getEventBus();
        Checks.notNull(locationProvider);
        this.fareProvider = locationProvider;

        this.configHolder = component.sessionBridge();
        this.rideRepository = component.delegatingHandler();
    }

    @Override
    public final TransitionType getLayoutDirection() {
        // Going back always slides left to right. Otherwise an order shown as the bottom sheet
        // slides to the bottom, and anything else slides left to right.
        if (this.navigationAction == NavigationAction.BACK) {
            return TransitionType.LEFT_TO_RIGHT;
        }
        if (this.bottomSheet != null) {
            return TransitionType.TO_BOTTOM;
        } else {
            return TransitionType.LEFT_TO_RIGHT;
        }
    }

    @Override
    public final void onFinishInternal() {
        super.onFinishInternal();
        this.stopSelector.detach();
        // Only a PICKUP_LOCATION exit touches the router. A dismissed pending task has its flag
        // cleared and reset() called, so its dismiss() works again. The router then forgets the
        // task and update() runs even when there was none.
        if (this.navigationAction == NavigationAction.PICKUP_LOCATION) {
            MainScreenPresenter router = this.parentComponent.router;
            DismissableController pendingTask = router.pendingTask;
            if (pendingTask != null) {
                if (pendingTask.dismissed) {
                    pendingTask.dismissed = false;
                    pendingTask.reset();
                }
                router.pendingTask = null;
            }
            router.update();
        }
    }

    @Override
    public final void onAction(ActionEvent event) {
        // The event must be a ScheduleEvent whose type is an OrderScheduleAction. The ordinal
        // picks the case, so reordering that enum's constants changes which branch runs.
        ActionPayload payload = (ScheduleEvent) event;
        Enum type = payload.type;
        Object actionData = payload.value;
        int action = ((OrderScheduleAction) type).ordinal();
        Delegate views = this.eventDispatcher;
        subscriptions.CompositeSubscription subscriptions = this.subscriptions;
        CreateOrderStream rideState = this.rideState;
        switch (action) {
            case 0: {
                int i = ScreenConstants.DEFAULT;
                Analytics.logEvent("Order_Back");
                finish2();
                return;
            }
            // The presentation's subscription is kept in subscriptions with the screen's others.
            case 1: {
                TransitionHost transitionHost = this.orderInteractor;
                subscriptions.addAll(transitionHost.present(this,
                        new ViewTransitionFactory(transitionHost, rideState, 0),
                        new CustomerScreenNavigator(transitionHost, 7)).subscribe());
                return;
            }
            case 2: {
                // Only the selected stops that ScreenFactory 21 accepts for the order's route tags
                // are kept. If any remain, the view is asked to choose among them, ordered by
                // DistanceComparator from the search origin. Only an empty result goes straight on
                // to routeToConfirm.
                HashSet routeTags = AppUtils.collectRouteTags(rideState);
                StopSelection selection = AppUtils.getSearchContext(rideState);
                Set selectedStops = new HashSet(CollectionUtils.filter(selection.selected,
                        new ScreenFactory(21, selection, routeTags)));
                // The filtered set replaces selection.selected on the search context, so the
                // narrowing persists whichever branch follows.
                selection.selected = selectedStops;
                if (CollectionUtils.isNotEmpty(selectedStops)) {
                    PickupConfirmController presenter = (PickupConfirmController) views.target;
                    Point2 origin = AppUtils.getSearchContext(presenter.rideState).origin;
                    ArrayList sortedStops = new ArrayList<>(selectedStops);
                    sortedStops.sort(new DistanceComparator(origin, 1));
                    presenter.emitIntentWithData(PickupIntent.REQUEST_SELECT_STOP_POINT, sortedStops);
                    return;
                }
                this.routeToConfirm();
                return;
            }
            case 3: {
                int i = ScreenConstants.DEFAULT;
                Analytics.logEvent("Order_Cancel_Creation");
                // The screen is put into waiting with the reason cancelRequestingDriver before the
                // cancel confirmation is requested from the view.
                this.setWaiting(true, "cancelRequestingDriver");
                this.emitIntentWithData(PickupIntent.SHOW_ORDER_CANCEL_CONFIRMATION, null);
                return;
            }
            case 4:
                ((ActivityObservable) rideState.scope.orders).subscribe(new SubscriptionWrapper(this));
                rideState.pendingTrip.publish(Optional.of(Boolean.FALSE));
                return;
            case 5:
                // Setting BACK before finishing makes getLayoutDirection return LEFT_TO_RIGHT for
                // this exit.
                this.navigationAction = NavigationAction.BACK;
                finish2();
                return;
            case 6: {
                // The matching rides and the order go into a BookingClock for the payment flow.
                // SwitchConsumer 25 on the order's fareAmount is the flow's result callback.
                LinkedList matchingRides = AppUtils.findMatchingRides(rideState);
                ArrayList collector = new ArrayList();
                if (CollectionUtils.isNotEmpty(
                        matchingRides)) {
                    Iterator rideIterator = matchingRides.iterator();
                    while (rideIterator.hasNext()) {
                        collector.add((Tariff) rideIterator.next());
                    }
                }
                BookingClock existingRide = new BookingClock(
                        rideState, matchingRides);
                TransitionHost transitionHost = this.orderInteractor;
                StateMachine modelRef2 = rideState.fareAmount;
                SwitchConsumer onResult = new SwitchConsumer(modelRef2, 25);
                subscriptions.addAll(transitionHost.present(this,
                        new PaymentFlowSupplier(transitionHost, existingRide, onResult, 5),
                        new ActivityNavigationConsumer(transitionHost, 8)).subscribe());
                return;
            }
            case 7: {
                // The boolean chooses which current fare becomes the route: true takes index 1,
                // false index 0. With fares [f0, f1], true publishes f1. fareState must hold a
                // present Optional, or get() throws NoSuchElementException, and true needs at
                // least two fares.
                int index = ((Boolean) actionData).booleanValue() ? 1 : 0;
                List currentFares = (List) ((Optional) Unwrap.get(rideState.fareState)).get();
                rideState.routeState
                        .publish(Optional.of((PassengerOrder) currentFares.get(index)));
                this.routeToConfirm();
                return;
            }
            case 8: {
                this.locationListener.handleResolution((resolution.ResolutionChoice) actionData);
                // The pending action runs after the resolution has been handled, and is cleared
                // only once it has run.
                Runnable action2 = this.pendingAction;
                if (action2 != null) {
                    action2.run();
                    this.pendingAction = null;
                }
                break;
            }
            case 9: {
                AddressSelection address = (AddressSelection) actionData;
                Point2 location = address.point;
                Address addr = address.address;
                PickupConfirmController presenter =
                        (PickupConfirmController) views.target;
                String key = addr.formattedAddress;
                // The picked address becomes an ADDRESS_POINT waypoint at the chosen point. Its
                // formatted address serves as both display names, and the waypoint replaces route
                // point 0 before the views are refreshed.
                Waypoint newWaypoint = new Waypoint(AddressType.ADDRESS_POINT);
                newWaypoint.location = GeoUtils.toLocation(location, 0.0F);
                newWaypoint.displayName = key;
                newWaypoint.passengerDisplayName = key;
                Store stops = presenter.stopSequence;
                stops.set(0, stops.createItem(newWaypoint));
                views.refresh();
                return;
            }
            case 10: {
                int i = ScreenConstants.DEFAULT;
                Analytics.logEvent("DEV_Order_Update_Price");
                // pendingTrip gets false first. andThen then starts the pipeline's TaskRunnable 15
                // only after StateClearTask on the price client completes, and an error in the
                // first skips the second.
                rideState.pendingTrip.publish(Optional.of(Boolean.FALSE));
                Pipeline pipeline = rideState.settings;
                BaseHost priceService = pipeline.context.client;
                StateClearTask orderTask = new StateClearTask(priceService, 0);
                Completable priceRefresh = com.bumptech.glide.d_2.n(new ErrorSource(orderTask, 2));
                TaskRunnable pipelineTask = new TaskRunnable(pipeline, 15);
                subscriptions.addAll(priceRefresh.andThen(
                        com.bumptech.glide.d_2.n(new ErrorSource(pipelineTask, 2))).subscribe());
                return;
            }
            default:
                break;
        }
    }

    /**
     * Does nothing unless showCost is on. An empty table clears the cost with a null SHOW_COST.
     * Otherwise the table is narrowed to the vehicle types of the order's stop list, and the
     * selected vehicle type's entry becomes selectedPickupStop. A missing entry leaves
     * selectedPickupStop null and emits nothing. It reports a NullPointerException whose message
     * starts with the tag and a semicolon, followed by what SwitchConsumer 26 appends for each
     * available key.
     */
    public final void onCostResolved(Optional rates) {
        if (this.showCost) {
            if (!rates.isPresent()) {
                this.emitIntentWithData(PickupIntent.SHOW_COST, null);
            } else {
                RateTable rateTable = (RateTable) rates.get();
                CreateOrderStream locationStops = this.rideState;
                List stops = (List) Unwrap.get(
                        locationStops.stopList);
                HashMap tariffMap = rateTable.byVehicleType(new HashSet(Resolver.keys(stops)));
                Optional selectedLocation = AppUtils.getSelectedLocation(locationStops);
                if (selectedLocation.isPresent()) {
                    Object tag = ((app.vehicle.VehicleSelection) selectedLocation.get()).vehicleType;
                    this.selectedPickupStop = (RateOption) tariffMap.get(tag);
                    if (this.selectedPickupStop != null) {
                        this.emitIntentWithData(PickupIntent.SHOW_COST,
                                new TariffWithPrice(this.selectedPickupStop.tariff, this.selectedPickupStop.price));
                        return;
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append(tag);
                    builder.append(";");
                    tariffMap.keySet().forEach(new SwitchConsumer(builder, 26));
                    NullPointerException exception = new NullPointerException(builder.toString());
                    log.report(exception);
                }
            }
        }
    }

    /**
     * The drivers search's answer (a MapEntry keyed by its ContentItem) as the rate table of the tariffs the order's
     * search found (ContentItem.rateTable); empty without an answer or a priced tariff.
     */
    private Optional rateTable(Object found) {
        MapEntry search = (MapEntry) this.rideState.orderSearch.lastValue;
        // orderSearch.lastValue is read when each value is mapped, so a search answer arriving
        // later is only seen at the next valueStream emission.
        return ((MapEntry) found).key == null || search == null || search.value == null ? Optional.empty()
                : ((content.ContentItem) ((MapEntry) found).key).rateTable((List) search.value);
    }

    public final void applyTariff(Object tariff) {
        this.selectedTariff = tariff;
    }

    /**
     * Confirm is allowed only with a pickup OK state, a dropoff OK state and all four flags true.
     * For example, {"STATE_PICKUP_WAYPOINT_OK", "STATE_DROPOFF_WAYPOINTS_OK_EMPTY"} with fareValid
     * false gives false. Synchronized: the main thread (the states, the screen's own start) and the link thread
     * (the drivers search's and the region's answers) both call it, so each result is posted in the order it was worked out.
     */
    public final synchronized void updateConfirmState() {
        boolean allowConfirm = CollectionUtils.containsAny(validationStates,
                Arrays.asList(new String[]{"STATE_PICKUP_WAYPOINT_OK", "STATE_PICKUP_WAYPOINT_OK_WITHOUT_ADDRESS"}))
                && CollectionUtils.containsAny(validationStates,
                Arrays.asList(new String[]{"STATE_DROPOFF_WAYPOINTS_OK", "STATE_DROPOFF_WAYPOINTS_OK_EMPTY",
                        "STATE_DROPOFF_WAYPOINTS_OK_WITHOUT_ADDRESS"}))
                && stopsValid && passengerValid && routeValid && fareValid;
        this.emitIntentWithData(PickupIntent.ALLOW_CONFIRM, allowConfirm);
    }

    public final void routeToConfirm() {
        // The cost screen is presented only when exactly one ride matches, its zones are non-null,
        // isSharedRide is false and showCost is on. That single ride must be a ZoneTariff. With
        // zero or several matches, or any other condition failing, confirmPickup runs at once. On
        // the cost path, what follows is left to handler 16, run when the Maybe succeeds.
        List matchingRides = AppUtils.findMatchingRides(this.rideState);
        List rideTags = (matchingRides != null && matchingRides.size() == 1)
                ? ((ZoneTariff) matchingRides.get(0)).zones
                : null;
        if (rideTags != null && !this.isSharedRide && this.showCost) {
            TransitionHost transitionHost = this.orderInteractor;
            RateOption selectedStop = this.selectedPickupStop;
            PaymentFlowSupplier supplier = new PaymentFlowSupplier(transitionHost, rideTags, selectedStop, 10);
            CustomerScreenNavigator navigator = new CustomerScreenNavigator(transitionHost, 15);
            Observable costObservable = ((ObservableFactory) transitionHost.factory).present(this, supplier, navigator);
            // The closed screen's picked bonus, none when it was left without one (EtaStateFunctions 18, which
            // the first commit named ResultFilter), flat-mapped (a function, not EtaStateFunctions' test).
            java.util.function.Function resultFilter = new EtaStateFunctions(18)::apply;
            this.subscriptions.addAll(new Disposable[]{com.bumptech.glide.d_2.o(
                            new MaybeOperator(costObservable, resultFilter, 0))
                    .doOnSuccess(new OrderResultHandler(this, 16))
                    .subscribe()});
            return;
        }
        this.confirmPickup();
    }

    public final void confirmPickup() {
        boolean hasStops;
        Waypoint firstStop;
        Money selectedCost;
        CreateOrderStream rideState = this.rideState;
        // stateHolder must hold OrderDetails. When waypoint 0 is null, both analytics events carry
        // a null address.
        OrderDetails details = (OrderDetails) Unwrap.get(
                rideState.stateHolder);
        StopSelection stopSelection =
                (StopSelection) StreamUtils.firstOrNull(rideState.tripFeed);

        // The reported price is null when onCostResolved resolved no rate option.
        RateOption selectedStop = this.selectedPickupStop;
        if (selectedStop != null) {
            selectedCost = selectedStop.price;
        } else {
            selectedCost = null;
        }

        int i = ScreenConstants.DEFAULT;
        hasStops = details.stopCount > 0L;
        firstStop = details.waypoint(0);

        Address currentAddress = firstStop != null ? firstStop.address : null;
        // The same click event, built from the same values, goes once to the primary and once to
        // the secondary analytics.
        Analytics.trackPrimary("ca_confirm_pickup_confirm_order_click",
                new OrderCancelledEvent(details, hasStops, currentAddress, selectedCost, stopSelection));
        hasStops = details.stopCount > 0L;
        firstStop = details.waypoint(0);
        currentAddress = firstStop != null ? firstStop.address : null;
        Analytics.trackSecondary("ca_confirm_pickup_confirm_order_click",
                new OrderCancelledEvent(details, hasStops, currentAddress, selectedCost, stopSelection));
        if (this.needsRefresh) {
            // The flag is cleared before researchDrivers(), so one request triggers at most one re-search.
            this.needsRefresh = false;
            rideState.researchDrivers();
        }
        Completable prepare = PickupFlow.pickupState(rideState);
        // FailureInfo: the pickup-time check, then handler 17, then the drivers check, then the order
        // command. Each stage starts only after the previous one completes.
        Completable submitted = com.bumptech.glide.d_2.n(
                        new CompletableOp(3, prepare, new OrderResultHandler(this, 17)))
                .andThen(PickupFlow.etaState(rideState));
        DispatchSupplier dispatchSupplier = new DispatchSupplier(this, 6);
        Completable confirmed = submitted.andThen(
                com.bumptech.glide.d_2.n(new ErrorSource(new OrderCommandTask(this, 1), 2)));
        // The observer's callbacks are OrderResultHandler 0 and ConfirmAction 1. The subscriber is
        // kept in subscriptions with the screen's other ones.
        CallbackObserver subscriber = new CallbackObserver(0, new OrderResultHandler(this, 0),
                new ConfirmAction(this, 1));
        confirmed.subscribe(subscriber);
        this.subscriptions.addAll(new Disposable[]{subscriber});
    }
}

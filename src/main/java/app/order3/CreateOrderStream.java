/*
 * Builds and wires the reactive state behind creating an order. The constructor pulls its
 * collaborators from the app component. start(details) seeds a set of state machines from the
 * optional OrderDetails and combines their value and state streams into an OrderStreamState. It
 * then registers this object as a listener on the route points store, replays the store's points,
 * and subscribes an OrderStateConsumer to scope.orders. Each changed point goes through setDriver
 * and updateWaypoint into selectedDriver (index 0) or driverList (later indices). stop detaches
 * the listener, disposes the kept subscriptions and resets three states; it does nothing unless
 * start ran.
 */
package app.order3;

import com.google.firebase.messaging.s_2;

import app.feed.TripFeedFunction;

import app.sync.SyncManager;

import operators.Transform;
import app.reactive.operators.PeekOperator;
import app.operators.FallbackOperator;
import maybeops.FilterOperator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import app.api.OrderDetails;
import app.api.LocationUpdateMode;
import app.api.VehicleType;

import app.stream.ActionDispatcher;

import app.message.Waypoint;

import app.streams.Stream2;
import app.streams.Stream2;

import app.util3.Lazy;
import app.util3.ClockOffset;
import app.util3.CollectionUtils;
import app.util3.Durations;

import reactive.ActivityObservable;
import io.reactivex.rxjava3.core.ObservableSource;
import app.observable.StreamDefaults;

import app.tasks.ComponentHolder;

import app.dns2.FunctionAdapter;

import app.holder5.TaggedHolder;

import app.holder.StreamHolder;

import app.order.state.StateScope;
import app.order.state.TimestampsStateNode;

import app.store.WaypointValue;
import app.store.Store;
import app.di.AppComponent;
import app.di.AppComponent2;
import app.component.ServiceComponent;
import app.tasks.CombinedLoader;
import app.misc.HitSettingsHandler;
import app.messages.HandlerRegistry;
import app.state.StateMachine;
import app.state.StateHolder;
import app.ui.pickup.PickupWaypointDiff;
import app.ui.pickup.PickupWaypointState;
import app.delegate.DelegatingHandler;
import app.util3.MapEntry;
import kotlin.Unit;
import app.order.TripSyncer;
import app.order.OrderStateConsumer;
import app.dispatch2.TaskDispatcher;
import app.dispatch6.DelegatingAdapter;
import app.sync.ItemFilterPredicate;
import app.sync2.CallbackDispatcher;
import app.metadata.ProxyHolder;
import logging.Logger2;
import fw.Pipeline;
import app.validation.TipsModel;
import app.state.FacebookState;
import app.order.state.PickupTimeStateNode;
import app.order.state.StateNode;
import app.order.state.NewValuesFilter;

import app.checks.Checks;
import app.module.HandlerRegistryAdapter;
import app.reactive.util.StreamValues;
import app.dispatch.EventDispatcher;
import app.reactive.DisposableBag;
import app.rx.RxSchedulers;
import reactive.Clock;
import app.defaults.EmptyAction;
import app.consumers.EmptyConsumer;
import app.rx.observers.ConsumerObserver;
import app.vehicle.VehicleSelection;
import app.pickup.TimeSlot;
import app.change.ChangeInfo;
import adapters.ArrayFunctionAdapter;
import adapters.ArrayFunctionAdapter;
import adapters.ArrayFunctionAdapter;

public final class CreateOrderStream implements route.RouteListener {
    public final DelegatingAdapter mapper;
    public final Store routePoints;
    public final FacebookState reader;
    public final AppComponent parentComponent;
    public final ClockOffset sessionStore;
    public StateMachine promoCode;
    public StateMachine notesState;
    public StateScope scope;
    /**
     * Set once by start and never cleared. A second start throws, including after stop, and stop
     * does nothing before start.
     */
    public boolean started;
    public final SyncManager repository;
    public StateMachine pickupPoint;
    public StateMachine scheduledTime;
    public StateMachine routeState;
    public ActivityObservable tripFeed;
    public StateMachine pendingTrip;
    /**
     * Null until start builds it; until then batchSearch and researchDrivers only log a warning.
     */
    public TripSyncer driverSearcher;
    /**
     * Holds the states for store indices 1 and up, so store index n sits at list position n - 1;
     * start seeds it with one EMPTY slot.
     */
    public StateMachine driverList;
    public StateMachine stopList;
    public StateMachine extrasList;
    public TimestampsStateNode locationState;
    public TimestampsStateNode fareState;
    /**
     * Holds the state of store index 0; stop resets it to PickupWaypointState.EMPTY.
     */
    public PickupWaypointDiff selectedDriver;
    public StateMachine passengerCount;
    public StateMachine paymentChoice;
    public AvailabilitySearch orderSearch;
    public StateMachine fareAmount;
    public CreateOrderProcessor driverStream;
    public AvailabilitySearch searchFeed;
    /**
     * Emits Unit once after every updateWaypoint, whichever state changed.
     */
    public final Stream2 refreshSignal;
    public final Lazy memo;
    /**
     * Emits a MapEntry of (index, raw store value) after every updateWaypoint; the value may be
     * null when a point was removed.
     */
    public final Stream2 selectionEvents;
    /**
     * The stops policy of the order settings for the stops screen: StopsConfig.EMPTY (settings not
     * loaded, which counts as multi-stop) until a policy is published here.
     */
    public final subjects.ValueSubject stopChanges = subjects.ValueSubject.createDefault(app.stops.StopsConfig.EMPTY);
    public final s_2 messenger;
    public final Pipeline settings;
    public final AppComponent component;
    public StateMachine serviceTypes;
    public OrderStreamState stateHolder;
    /**
     * Captures the current timezone offset once, at construction, not when start runs.
     */
    public long timestamp;
    public final com.google.android.material.datepicker.i_2 pricing;
    public final TipsModel locationProvider;
    public final Logger2 logger;
    /**
     * Holds the scheduledTime and orders subscriptions made in start, so that stop can dispose
     * them together.
     */
    public final DisposableBag disposables;

    /**
     * Resolves every collaborator from the component at construction; Checks.notNull guards each
     * lookup whose result is used later. None of the reactive state exists until start.
     */
    public CreateOrderStream(Store routePoints, AppComponent component) {
        this.logger = Logger2.of(getClass());
        this.disposables = new DisposableBag(1);
        this.refreshSignal = new Stream2();
        this.selectionEvents = new Stream2();
        this.timestamp = CollectionUtils.currentTimezoneOffset();
        // Verifies the event bus of the location store's service component before any field is
        // assigned.
        Checks.notNull(((ServiceComponent) component.locationStore.value).getEventBus());
        this.routePoints = routePoints;
        this.component = component;
        this.memo = new Lazy(new LazySupplier(this, 0));
        this.parentComponent = component;
        AppComponent2 sharedComponent = component.tripRepository;
        ServiceComponent tripComponent = sharedComponent.serviceComponent;
        Checks.notNull(tripComponent.getEventBus());
        SyncManager syncManager = (SyncManager) tripComponent.workerProvider.get();
        Checks.notNull(syncManager);
        this.repository = syncManager;
        this.pricing = new com.google.android.material.datepicker.i_2((CombinedLoader) sharedComponent.ratesProvider.get(), 20);
        this.locationProvider = sharedComponent.createValidator();
        this.settings = sharedComponent.pipeline();
        this.messenger = sharedComponent.messagingComponent();
        HitSettingsHandler settingsHandler = sharedComponent.appComponentGraph.createTransportFactory();
        this.mapper = new DelegatingAdapter(settingsHandler, 18);
        HandlerRegistry registry = tripComponent.getReferralTracker();
        Checks.notNull(registry);
        HandlerRegistryAdapter adapter = new HandlerRegistryAdapter(registry);
        ProxyHolder proxy = new ProxyHolder(adapter, 16);
        // The referral tracker registry is wrapped three times, as HandlerRegistryAdapter,
        // ProxyHolder and FacebookState, to become reader; start later passes reader to
        // CreateOrderProcessor.
        this.reader = new FacebookState(proxy, 16);
        ClockOffset clock = tripComponent.getEventBus();
        Checks.notNull(clock);
        this.sessionStore = clock;
    }

    // Runs the given updates as one batch, re-searching drivers at most once afterwards.
    public final void batchSearch(Runnable runnable) {
        TripSyncer searcher = this.driverSearcher;
        if (searcher != null) {
            // subscribed is cleared here, so after the runnable it is true only if something set
            // it during the batch; in that case exactly one re-search is emitted afterwards.
            searcher.paused = true;
            searcher.subscribed = false;
            runnable.run();
            searcher.paused = false;
            if (searcher.subscribed) {
                searcher.stateSubject2.onNext(Unit.INSTANCE);
            }
        } else {
            // Before start there is no searcher: the runnable still runs, but without batching.
            this.logger.warn("Batch of drivers searching is not implemented");
            runnable.run();
        }
    }

    // The route points store (a route layout) tells its listeners, this stream among them since start(), of each changed point.
    @Override
    public final void setDriver(int index, WaypointValue value) {
        updateWaypoint(index, value);
    }

    /**
     * Maps a store value to a PickupWaypointState. A non-null value with a waypoint and the
     * resolved flag becomes a copy of the waypoint plus !isEmpty(); anything else becomes EMPTY.
     */
    public final void updateWaypoint(int index, WaypointValue value) {
        Waypoint waypoint;
        PickupWaypointState pickupState;
        if (value != null && (waypoint = value.waypoint) != null && value.resolved) {
            pickupState = new PickupWaypointState(waypoint.copy(), !value.isEmpty());
        } else {
            pickupState = PickupWaypointState.EMPTY;
        }

        if (index == 0) {
            this.selectedDriver.publish(pickupState);
        } else {
            // Works on a copy and publishes it, so the previously published list is never mutated
            // in place.
            List list = (List) app.values.Extras.resolve(this.driverList);
            ArrayList list1 = new ArrayList<>(list);
            int position = index - 1;
            // Example with a list of size 2: index 2 with null removes position 1; index 2 with a
            // value replaces position 1; index 3 appends. Any index past the end appends at the
            // end, so index 5 also lands at position 2.
            if (position < list1.size()) {
                // With one slot left, a null value stores EMPTY instead of removing it, so removal
                // never empties the list.
                if (value == null && list1.size() > 1) {
                    list1.remove(position);
                } else {
                    list1.set(position, pickupState);
                }
            } else {
                list1.add(pickupState);
            }
            this.driverList.publish(list1);
        }
        // Both signals fire after the state is published, so their subscribers already see the new
        // state.
        this.refreshSignal.onNext(Unit.INSTANCE);
        Integer integer = index;
        MapEntry entry = new MapEntry(integer, value);
        this.selectionEvents.onNext(entry);
    }

    /**
     * Asks the searcher for one immediate search, with no batching; before start it only logs.
     */
    public final void researchDrivers() {
        TripSyncer searcher = this.driverSearcher;
        if (searcher != null) {
            searcher.stateSubject2.onNext(Unit.INSTANCE);
        } else {
            this.logger.warn("Re-search drivers is not implemented");
        }
    }

    public final void start(OrderDetails details) {
        // The guard comes before any state is built, so a second call leaves the first call's
        // wiring untouched.
        if (this.started) {
            throw new RuntimeException("Can not start CreateOrderStream twice.");
        }
        this.started = true;
        // One StateScope is shared by every node built below and by CreateOrderProcessor;
        // stateScope.orders is filled at the end.
        StateScope stateScope = this.scope = new StateScope(0);
        Clock ioScheduler = RxSchedulers.IO;
        Clock mainScheduler = RxSchedulers.MAIN;
        this.selectedDriver = new PickupWaypointDiff(stateScope);
        // The list starts with one EMPTY slot for index 1; updateWaypoint's removal rule keeps at
        // least one slot.
        StateMachine driverListState = new StateMachine(stateScope, 12);
        List list = Collections.singletonList(PickupWaypointState.EMPTY);
        driverListState.publish(new ArrayList<>(list));
        this.driverList = driverListState;
        StateHolder selected = this.selectedDriver;
        // The location node takes its input from selectedDriver's value and state streams, so it
        // follows only the index-0 point.
        TimestampsStateNode locationStateNode = new TimestampsStateNode();
        locationStateNode.init(selected.valueSubject, selected.statesStream, stateScope);
        locationStateNode.service = this.component.locationStore.locationService();
        this.locationState = locationStateNode;
        // tripFeed combines the mapped selectedDriver value with the location node's values into a
        // PickupRegion, then transforms the result.
        this.tripFeed = ActivityObservable.combine(this.selectedDriver.valueSubject.map(new TripFeedFunction(8)),
                locationStateNode.valueStream, app.order.PickupRegion::of).transform(new TripFeedFunction(10));
        StateHolder selectedHolder = this.selectedDriver;
        // searchFeed is a second consumer of selectedDriver, with a client built from the
        // service's core registry and dispatcher.
        AvailabilitySearch search = new AvailabilitySearch();
        ComponentHolder serviceHolder = this.parentComponent.locationStore;
        ServiceComponent service = (ServiceComponent) serviceHolder.value;
        HandlerRegistry registry = (HandlerRegistry) service.coreProvider.get();
        HandlerRegistryAdapter adapter = new HandlerRegistryAdapter(registry);
        EventDispatcher dispatcher = (EventDispatcher) service.dispatcherProvider.get();
        TaggedHolder holder = new TaggedHolder(3, adapter, dispatcher);
        search.client = new DelegatingHandler(holder, 0);
        search.filter = service.createDateSelector();
        search.init(selectedHolder.valueSubject, selectedHolder.statesStream, stateScope);
        this.searchFeed = search;
        StateMachine pickupPointState = new StateMachine(stateScope, 8);
        String noName = null;
        VehicleType vehicleType;
        LocationUpdateMode updateMode;
        VehicleSelection vehicleLocation;
        // A VehicleSelection is built only when both vehicleType and updateMode are present;
        // otherwise pickupPoint starts as Optional.empty().
        if (details != null && (vehicleType = details.vehicleType) != null
                && (updateMode = details.updateMode) != null) {
            vehicleLocation = new VehicleSelection(vehicleType, updateMode);
        } else {
            vehicleLocation = null;
        }

        pickupPointState.publish(Optional.ofNullable(vehicleLocation));
        this.pickupPoint = pickupPointState;
        StateMachine stopState = new StateMachine(stateScope, 5);
        List stops;
        // With no details, stops is the immutable EMPTY_LIST; with details but null stops, it is a
        // new mutable ArrayList.
        if (details != null) {
            stops = details.stops;
            if (stops == null) {
                stops = new ArrayList<>();
            }
        } else {
            stops = Collections.EMPTY_LIST;
        }
        stopState.publish(stops);
        this.stopList = stopState;
        StateMachine fareAmountState = new StateMachine(stateScope, 6);
        long millis;
        long fare;
        // fareAmount holds Durations.between(startTime, endTime) only when startTime is above 0.
        // For example, startTime 0 publishes 0L, the same value stop resets it to.
        if (details != null && (millis = details.startTime) > 0L) {
            fare = Durations.between(millis, details.endTime);
        } else {
            fare = 0L;
        }

        fareAmountState.publish(fare);
        this.fareAmount = fareAmountState;
        AvailabilitySearch searchLocal = this.searchFeed;
        // fareState is built from fareAmount and searchFeed, so a change to either can produce new
        // fare values.
        TimestampsStateNode fareStateNode = this.fareState = new TimestampsStateNode(fareAmountState, searchLocal,
                stateScope, this.component);
        StateMachine route = new StateMachine(stateScope, 7);
        TimeSlot window;
        // A TimeSlot is built whenever details exist, even if its times or zone are null; only
        // null details give Optional.empty().
        if (details != null) {
            Long startTime = details.startTime;
            Long endTime = details.endTime;
            String zoneId = details.zoneId;
            window = new TimeSlot(startTime, endTime, zoneId);
        } else {
            window = null;
        }

        route.publish(Optional.ofNullable(window));
        ActivityObservable fareObs = fareStateNode.valueStream;
        TaskDispatcher routeDispatcher = new TaskDispatcher(route, 10);
        fareObs.getClass();
        // Each fareState value is forwarded into route on the main scheduler.
        fareObs.subscribe(new ConsumerObserver(routeDispatcher, mainScheduler));
        this.routeState = route;
        StateNode fareNode = this.fareState;
        // pickupTimeNode pairs fareState with route: values are combined with values and states
        // with states, each through its own FunctionAdapter.
        PickupTimeStateNode pickupTimeNode = new PickupTimeStateNode();
        ActivityObservable fareNodeObs = fareNode.valueStream;
        FunctionAdapter valueCombiner = new FunctionAdapter(22);
        ActivityObservable combinedRoute = ActivityObservable.combine(fareNodeObs, route.valueSubject, valueCombiner::apply);
        ActivityObservable fareNodeStates = fareNode.stateStream;
        FunctionAdapter stateCombiner = new FunctionAdapter(21);
        pickupTimeNode.init(combinedRoute, ActivityObservable.combine(fareNodeStates, route.statesStream, stateCombiner::apply),
                stateScope);
        StateMachine extrasState = new StateMachine(stateScope, 4);
        List extras;
        if (details == null || (extras = details.extras) == null) {
            extras = Collections.EMPTY_LIST;
        }

        extrasState.publish(extras);
        this.extrasList = extrasState;
        StateMachine serviceTypesState = new StateMachine(stateScope, 9);
        List emptyList = Collections.EMPTY_LIST;
        List services;
        if (details == null || (services = details.services) == null) {
            services = emptyList;
        }

        serviceTypesState.publish(services);
        this.serviceTypes = serviceTypesState;
        StateMachine passengerCountState = new StateMachine(stateScope, 1);
        int passengers;
        Integer passengerCountValue;
        // A passenger count of 0 or less is treated as unset and published as Optional.empty().
        if (details != null && (passengers = details.passengers) > 0) {
            passengerCountValue = passengers;
        } else {
            passengerCountValue = null;
        }

        passengerCountState.publish(Optional.ofNullable(passengerCountValue));
        this.passengerCount = passengerCountState;
        StateMachine promoState = new StateMachine(stateScope, 3);
        promoState.publish(Optional.ofNullable(details != null ? details.promoCode : noName));
        this.promoCode = promoState;
        StateMachine paymentState = new StateMachine(stateScope, 2);
        // Payment always starts unset, whatever details hold.
        paymentState.publish(Optional.empty());
        this.paymentChoice = paymentState;
        // scheduledTime is driven by the repository's stored entries through two ActionDispatcher
        // transforms; the subscription is kept in disposables, so stop ends it.
        ChangeInfo info = this.repository.store;
        ActivityObservable infoObs = ((Stream2) info.stream).observe((LinkedHashMap) info.entries);
        ActionDispatcher firstMapper = new ActionDispatcher(23);
        infoObs.getClass();
        ActivityObservable infoMapped = com.bumptech.glide.d_2.p(new Transform(infoObs, firstMapper, 3));
        ActionDispatcher secondMapper = new ActionDispatcher(24);
        infoMapped.getClass();
        ActivityObservable infoMapped2 = com.bumptech.glide.d_2.p(new Transform(infoMapped, secondMapper, 3));
        StateMachine scheduledState = new StateMachine(stateScope, 0);
        TaskDispatcher scheduler = new TaskDispatcher(scheduledState, 9);
        infoMapped2.getClass();
        ConsumerObserver scheduledSubscriber = new ConsumerObserver(scheduler, mainScheduler);
        infoMapped2.subscribe(scheduledSubscriber);
        this.disposables.add(scheduledSubscriber);
        this.scheduledTime = scheduledState;
        StateMachine notesStateMachine = new StateMachine(stateScope, 11);
        // emptyList is reused here, so notes fall back to the same empty list used for services.
        if (details != null) {
            List notes = details.notes;
            if (notes != null) {
                emptyList = notes;
            }
        }

        notesStateMachine.publish(emptyList);
        this.notesState = notesStateMachine;
        PickupWaypointDiff pickupDiff = this.selectedDriver;
        StateMachine driverListState2 = this.driverList;
        StateMachine passengerCountState2 = this.passengerCount;
        StateMachine pickupPointState2 = this.pickupPoint;
        StateMachine stopListState2 = this.stopList;
        StateMachine extrasState2 = this.extrasList;
        StateMachine serviceTypesState2 = this.serviceTypes;
        StateMachine promoState2 = this.promoCode;
        StateMachine paymentState2 = this.paymentChoice;
        StateMachine scheduledState2 = this.scheduledTime;
        ActivityObservable locationUpdates = this.locationProvider.updates();
        // Arguments are positional and the names do not line up: driverList becomes dropoffStep,
        // passengerCount fareStep, pickupPoint etaStep, stopList surgeStep, extras paymentStep,
        // serviceTypes cancelStep, promo ratingStep, payment ratingInfo, scheduled noteStep, notes
        // statusStep, and the validator's updates resetSignal.
        OrderStreamState stream = new OrderStreamState(pickupDiff, driverListState2, passengerCountState2,
                pickupPointState2, stopListState2, pickupTimeNode, extrasState2, serviceTypesState2, promoState2,
                paymentState2, scheduledState2, notesStateMachine, stateScope, locationUpdates);
        StreamHolder pickupStep = stream.pickupStep;
        ActivityObservable pickupObs = pickupStep.valueStream();
        StreamHolder dropoffStep = stream.dropoffStep;
        ActivityObservable dropoffObs = dropoffStep.valueStream();
        StreamHolder fareStep = stream.fareStep;
        ActivityObservable fareObs2 = fareStep.valueStream();
        StreamHolder etaStep = stream.etaStep;
        ActivityObservable etaObs = etaStep.valueStream();
        StreamHolder surgeStep = stream.surgeStep;
        ActivityObservable surgeObs = surgeStep.valueStream();
        StateNode orderStreamNode = stream.orderStream;
        ActivityObservable orderStreamObs = orderStreamNode.valueStream;
        StreamHolder paymentStep = stream.paymentStep;
        ActivityObservable paymentObs = paymentStep.valueStream();
        // Values are combined in two levels. First come pickup, dropoff, fare, eta, surge,
        // orderStream and payment; the second level adds rating, ratingInfo, cancel, note and
        // status, so all twelve steps are covered.
        OrderDraftCombiner combiner = new OrderDraftCombiner();
        Objects.requireNonNull(pickupObs, "source1 is null");
        Objects.requireNonNull(dropoffObs, "source2 is null");
        Objects.requireNonNull(fareObs2, "source3 is null");
        Objects.requireNonNull(etaObs, "source4 is null");
        Objects.requireNonNull(surgeObs, "source5 is null");
        Objects.requireNonNull(orderStreamObs, "source6 is null");
        Objects.requireNonNull(paymentObs, "source7 is null");
        ObservableSource[] sources1 = {pickupObs, dropoffObs, fareObs2, etaObs, surgeObs, orderStreamObs, paymentObs};
        ArrayFunctionAdapter combineMapper = new ArrayFunctionAdapter(combiner, 3);
        int bufferSize = StreamDefaults.BUFFER_SIZE;
        ActivityObservable combined1 = ActivityObservable.combineAll(sources1, combineMapper, bufferSize);
        StreamHolder ratingStep = stream.ratingStep;
        ActivityObservable ratingObs = ratingStep.valueStream();
        StreamHolder ratingInfo = stream.ratingInfo;
        ActivityObservable ratingInfoObs = ratingInfo.valueStream();
        StreamHolder cancelStep = stream.cancelStep;
        ActivityObservable cancelObs = cancelStep.valueStream();
        StreamHolder noteStep = stream.noteStep;
        ActivityObservable noteObs = noteStep.valueStream();
        StreamHolder statusStep = stream.statusStep;
        ActivityObservable statusObs = statusStep.valueStream();
        OrderDraftCombiner callbackDispatcher = new OrderDraftCombiner();
        Objects.requireNonNull(combined1, "source1 is null");
        Objects.requireNonNull(ratingObs, "source2 is null");
        Objects.requireNonNull(ratingInfoObs, "source3 is null");
        Objects.requireNonNull(cancelObs, "source4 is null");
        Objects.requireNonNull(noteObs, "source5 is null");
        Objects.requireNonNull(statusObs, "source6 is null");
        ActivityObservable combined2 = ActivityObservable.combineAll(new ObservableSource[]{combined1, ratingObs,
                ratingInfoObs, cancelObs, noteObs, statusObs}, new ArrayFunctionAdapter(callbackDispatcher, 11), bufferSize);
        ActionDispatcher resultMapper = new ActionDispatcher(25);
        combined2.getClass();
        ActivityObservable combined3 = com.bumptech.glide.d_2.p(new Transform(combined2, resultMapper, 3));
        ActionDispatcher fallbackMapper = new ActionDispatcher(26);
        combined3.getClass();
        // resetSignal is the default-tip stream passed into OrderStreamState (each order gets the latest tip).
        ActivityObservable resetObs = stream.resetSignal;
        Objects.requireNonNull(resetObs, "other is null");
        ActivityObservable combined4 = com.bumptech.glide.d_2.p(new FallbackOperator(combined3, fallbackMapper,
                resetObs, 1));
        // The state combine splits the twelve steps differently from the value combine: cancel
        // sits in the first, eight-source level here, and the second level adds the remaining
        // four.
        ActivityObservable pickupA = pickupStep.stateStream();
        ActivityObservable dropoffA = dropoffStep.stateStream();
        ActivityObservable fareA = fareStep.stateStream();
        ActivityObservable etaA = etaStep.stateStream();
        ActivityObservable surgeA = surgeStep.stateStream();
        ActivityObservable stateStreamA = orderStreamNode.stateStream;
        ActivityObservable paymentA = paymentStep.stateStream();
        ActivityObservable cancelA = cancelStep.stateStream();
        StateSetUnion stateMerger = new StateSetUnion();
        Objects.requireNonNull(pickupA, "source1 is null");
        Objects.requireNonNull(dropoffA, "source2 is null");
        Objects.requireNonNull(fareA, "source3 is null");
        Objects.requireNonNull(etaA, "source4 is null");
        Objects.requireNonNull(surgeA, "source5 is null");
        Objects.requireNonNull(stateStreamA, "source6 is null");
        Objects.requireNonNull(paymentA, "source7 is null");
        Objects.requireNonNull(cancelA, "source8 is null");
        ActivityObservable combined5 = ActivityObservable.combineAll(new ObservableSource[]{pickupA, dropoffA, fareA,
                etaA, surgeA, stateStreamA, paymentA, cancelA}, new ArrayFunctionAdapter(stateMerger, 4), bufferSize);
        ActivityObservable ratingA = ratingStep.stateStream();
        ActivityObservable ratingInfoA = ratingInfo.stateStream();
        ActivityObservable noteA = noteStep.stateStream();
        ActivityObservable statusA = statusStep.stateStream();
        StateSetUnion finalMerger = new StateSetUnion();
        Objects.requireNonNull(combined5, "source1 is null");
        Objects.requireNonNull(ratingA, "source2 is null");
        Objects.requireNonNull(ratingInfoA, "source3 is null");
        Objects.requireNonNull(noteA, "source4 is null");
        Objects.requireNonNull(statusA, "source5 is null");
        // StreamValues go in as combined4 and states as the two-level state combine, both bound to the
        // shared scope.
        stream.init(combined4, ActivityObservable.combineAll(new ObservableSource[]{combined5, ratingA, ratingInfoA,
                noteA, statusA}, new ArrayFunctionAdapter(finalMerger), bufferSize), stream.context);
        this.stateHolder = stream;
        // orderSearch reads locationState and the finished OrderStreamState, so it must be built
        // after stream.init.
        TimestampsStateNode searchNode = this.locationState;
        LazySupplier lazy = new LazySupplier(this, 1);
        ItemFilterPredicate predicate = new ItemFilterPredicate(17);
        ClockOffset clockLocal = this.sessionStore;
        this.orderSearch = new AvailabilitySearch(searchNode, stream, lazy, predicate, clockLocal, stateScope);
        // From here on, batchSearch and researchDrivers act on this searcher instead of logging.
        this.driverSearcher = new TripSyncer(this.orderSearch, stateScope, component);
        StateMachine pendingState = new StateMachine(stateScope, 10);
        pendingState.publish(Optional.empty());
        this.pendingTrip = pendingState;
        Store cacheStore = this.routePoints;
        ArrayList cache = (ArrayList) cacheStore.third;
        ArrayList bundle = (ArrayList) cacheStore.second;
        // This object is registered before the replay and before the details are written, so later
        // store changes reach it through setDriver.
        cache.add(this);
        int size = bundle.size();
        // Replays every point already in the store, so selectedDriver and driverList match it
        // before the details are applied.
        for (int position = 0; position < size; position++) {
            this.updateWaypoint(position, cacheStore.get(position));
        }
        if (details != null) {
            // Writes the details' waypoints into the store: existing positions are replaced and
            // positions past the end are appended.
            for (int position = 0; position < details.waypointCount(); position++) {
                WaypointValue value = cacheStore.createItem(details.waypointAt(position));
                if (position < bundle.size()) {
                    cacheStore.replace(position, value);
                } else {
                    cacheStore.add(value);
                }
            }
        }
        TripSyncer driver = this.driverSearcher;
        StateMachine pending = this.pendingTrip;
        DelegatingAdapter mapperLocal = this.mapper;
        FacebookState readerLocal = this.reader;
        Pipeline settingsLocal = this.settings;
        s_2 messengerLocal = this.messenger;
        // The processor combines the searcher and pendingTrip, and its states stream feeds the
        // orders chain below.
        ActivityObservable processorOutput = (this.driverStream = new CreateOrderProcessor(driver, pending,
                settingsLocal, stateScope, messengerLocal, mapperLocal, readerLocal)).getStatesStream();
        subjects.ValueSubject signals = stateScope.signals;
        // Emits on signals before combining, so that side of the combine has a value when the
        // processor emits.
        signals.onNext(Unit.INSTANCE);
        ActivityObservable combinedStart = ActivityObservable.combine(processorOutput, signals,
                new FunctionAdapter(27)::apply);
        // The combined output is filtered by one NewValuesFilter and peeked by another, both bound
        // to the scope and peeked on the IO scheduler; the result is stored as scope.orders.
        NewValuesFilter valuesFilter = new NewValuesFilter(stateScope);
        combinedStart.getClass();
        ActivityObservable startMapped = com.bumptech.glide.d_2.p(new FilterOperator(combinedStart, valuesFilter, 5));
        NewValuesFilter valuesFilter2 = new NewValuesFilter(stateScope);
        EmptyConsumer hook = RxSchedulers.DEFAULT_HOOK;
        startMapped.getClass();
        stateScope.orders = w50.l.wrapStream(com.bumptech.glide.d_2.p(new PeekOperator(startMapped, valuesFilter2, hook,
                ioScheduler))).y().H(1);
        ActivityObservable orders = (ActivityObservable) this.scope.orders;
        // Orders are consumed on the main scheduler, and the subscription is kept so that stop
        // disposes it.
        OrderStateConsumer consumer = new OrderStateConsumer(this, 0);
        orders.getClass();
        ConsumerObserver subscriber = new ConsumerObserver(consumer, mainScheduler);
        orders.subscribe(subscriber);
        this.disposables.add(subscriber);
    }

    /**
     * Resets only selectedDriver, fareAmount and pendingTrip, and leaves the other state machines
     * at their last values.
     */
    public final void stop() {
        if (this.started) {
            ArrayList cache = (ArrayList) routePoints.third;
            cache.remove(this);
            this.disposables.clear();
            this.selectedDriver.publish(PickupWaypointState.EMPTY);
            this.fareAmount.publish(0L);
            this.pendingTrip.publish(Optional.empty());
        }
    }
}

/*
 * Drives the screen for editing one waypoint of an order being created, choosing a WaypointStep by
 * flow mode and writing picks into the shared route point list. The constructor builds the step
 * and emits the toolbar action. bindDetails must run before subscribeToEvents, which wires address
 * queries to hint and progress intents, and before onEvent uses the resolver or router. While the
 * route screen is open, the locked flag keeps showLoading from finishing.
 */
package app.pickup2;
import app.mapper.BoundFunction;

import app.action.EventDispatcher;
import app.tracking.ScreenConstants;
import analytics.WaypointSelectedEvent;
import api.NearbyPlace;
import app.holder4.MultiHolder;
import app.order.status.ActionCallback;
import checks.Preconditions;
import app.component.ServiceComponent;
import consumers.CapturingConsumer;
import app.tasks.ComponentHolder;
import app.tasks.Repository;
import devices.DeviceSession;
import app.dispatch4.CallbackDispatcher;
import app.ui6.EditablePresenter;
import app.common.DataType;
import app.eta.state.EtaStateFunctions;
import app.action.ActionEvent;
import app.core.OrderRecord;
import app.threeds2.BinaryFactoryFunction;
import flow.FlowConfig;
import fw.AddressFormatter;
import holders.SerialSlot;
import icons.IconProvider;
import app.di.AppComponent2;
import lambdas.BoundCallback;
import x50.Disposable;
import app.dns2.ListPresenter;
import app.loader.CacheLoader;
import app.loader.NetworkLoader;
import app.callbacks.SwitchedMapper;
import app.browser.WaypointType;
import models.CombinedEditModel;
import navigation.ObservableFactory;
import observers.CallbackObserver;
import observables.CallableObservable;
import operators.FinallyObservable;
import maybe.ObservableMap;
import app.order3.CreateOrderStream;
import app.account.sync.SharedPrefs;
import observables.EmptyObservable;
import operators.Transform;
import places.PlaceKind;
import places.PlaceQuery;
import app.accounts.AccountSource;
import reactive.ActivityObservable;
import reactive.Observable;
import reactive.Single;
import reactive.ActivityObservable;
import app.analytics.Analytics;
import resolvers.ConnectCallback;
import app.ride2.RideBindings;
import app.ride2.RideEventHandler;
import app.ride2.RideFragment;
import app.route.RouteInfo;
import app.dispatch9.BoundsTransitionFactory;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.TransitionHost;
import app.rx.RxSchedulers;
import app.ui.model.Mode;
import app.ui.model.OrderScreenCommand;
import app.orderstate.NavigationAction;
import app.orderstate.OrderScreen;
import kotlin.Unit;
import reactive.Deferred;
import single.ObservableFilter;
import app.store.Store;
import app.store.WaypointValue;
import app.places.suggest.HintSuggestion;
import app.places.suggest.NearbySuggestion;
import app.places.suggest.PlaceSuggestion;
import app.places.suggest.Suggestion;
import app.places.suggest.SuggestionType;
import dispatch.DispatchingSupplier;
import app.tasks3.ThrottleState;
import app.util3.MapEntry;
import app.event.EnumObjectEvent26;
import app.event.PlaceRoute;
import app.event.DestinationAction;

import java.util.ArrayList;
import java.util.Objects;

public class WaypointEditPresenter extends OrderScreen {
    /**
     * Compares the raw flow mode value with 4, whereas the step choice and the toolbar action use
     * DataType.ordinal of it.
     */
    public final boolean isDropoffStep;
    public final CreateOrderStream flowState;
    /**
     * Its second element is read as an ArrayList whose size bounds the stop indices used here.
     */
    public final Store stopsList;
    public final WaypointStep flowStep;
    public ConnectCallback addressResolver;
    public SharedPrefs addressSource;
    public TransitionHost routeService;
    /**
     * True when the screen finishes through showLoading, false when it leaves through back or
     * delete.
     */
    public boolean loading;
    /**
     * Set by action 7 before the route screen opens; cleared by DeferredActionRunnable kind 0,
     * attached as the final action of that result stream.
     */
    public boolean locked;
    /** The waypoint last picked on this screen: the screen's result (EtaStateFunctions 15). */
    public WaypointValue waypointState;

    public WaypointEditPresenter(ComponentHolder holder, CreateOrderStream orderStream, FlowConfig flowConfig) {
        super(holder);
        this.flowState = orderStream;
        this.stopsList = orderStream.routePoints;
        int flowMode = flowConfig.mode;
        int stopIndex = flowConfig.index;
        // Ordinal 0 edits with a DestinationEditModel, 1 with a StopEditModel at stopIndex, 2 with
        // a PickupEditModel, and any other ordinal with a CombinedEditModel; each ResultConsumer
        // kind matches its branch.
        int mode = DataType.ordinal(flowMode);
        WaypointStep step;
        if (mode == 0) {
            ResultConsumer handler = new ResultConsumer(this, 0);
            BoundCallback destinationHandler = new BoundCallback(this, 27);
            DestinationEditModel pickupEditModel = new DestinationEditModel(handler, orderStream, destinationHandler);
            step = pickupEditModel;
        } else if (mode == 1) {
            ResultConsumer handler = new ResultConsumer(this, 1);
            BoundCallback destinationHandler = new BoundCallback(this, 27);
            StopEditModel stopEditModel = new StopEditModel(handler, orderStream, stopIndex, destinationHandler);
            step = stopEditModel;
        } else if (mode == 2) {
            ResultConsumer handler = new ResultConsumer(this, 2);
            BoundCallback destinationHandler = new BoundCallback(this, 27);
            PickupEditModel dropoffEditModel = new PickupEditModel(handler, orderStream, null, destinationHandler);
            step = dropoffEditModel;
        } else {
            ResultConsumer handler = new ResultConsumer(this, 3);
            BoundCallback destinationHandler = new BoundCallback(this, 27);
            // The combined model holds both sub-models but starts one: the destination model when
            // the pickup model reports isAvailable, otherwise the pickup model, by pushing Unit
            // into that model's subscriptions.
            CombinedEditModel combinedEditModel = new CombinedEditModel(0);
            step = combinedEditModel;
            combinedEditModel.scheduler = new SerialSlot(1);
            combinedEditModel.onDestination = destinationHandler;
            combinedEditModel.handler = handler;
            combinedEditModel.orderStream = orderStream;
            // The sub-models report to the combined model through BoundCallback kind 28, while
            // each step reports to this presenter through kind 27.
            PickupEditModel dropoffEditModel2 = new PickupEditModel(handler, orderStream, new BoundCallback(step, 28), null);
            combinedEditModel.listModel = dropoffEditModel2;
            DestinationEditModel destinationEditModel = new DestinationEditModel(handler, orderStream, new BoundCallback(step, 28));
            combinedEditModel.destinationModel = destinationEditModel;
            if (dropoffEditModel2.isAvailable()) {
                combinedEditModel.current = destinationEditModel;
                destinationEditModel.subscriptions.onNext(Unit.INSTANCE);
            } else {
                combinedEditModel.current = dropoffEditModel2;
                dropoffEditModel2.subscriptions.onNext(Unit.INSTANCE);
            }
        }
        this.flowStep = step;
        this.isDropoffStep = flowMode == 4;
        this.argumentFactory = new BinaryFactoryFunction(5);
        // Ordinal 0 keeps DELETE, 1 depends on the stop index, 3 uses SKIP, and any other ordinal
        // uses NONE.
        int mode2 = DataType.ordinal(flowMode);
        Mode toolbarAction = Mode.DELETE;
        if (mode2 == 1) {
            // An index equal to the list size is a stop not yet in the list, so there is nothing
            // to delete: with 2 stops, index 2 gives NONE and index 1 gives DELETE.
            toolbarAction = ((ArrayList) this.stopsList.second).size() == stopIndex ? Mode.NONE : Mode.DELETE;
        } else if (mode2 == 3) {
            toolbarAction = Mode.SKIP;
        } else if (mode2 != 0) {
            toolbarAction = Mode.NONE;
        }
        emitIntentWithData(OrderScreenCommand.SET_TOOLBAR_ACTION, toolbarAction);
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        WaypointStep currentStep = this.flowStep;
        currentStep.prepare();
        emitIntentWithData(OrderScreenCommand.SET_PICKUP_STATE, currentStep.getPickupState());
        emitIntentWithData(OrderScreenCommand.SET_DESTINATION_STATE, currentStep.getDestinationState());
        // The extra session listener is added only when the destination field is visible.
        if (currentStep.getDestinationState().visible) {
            this.session.addListener(new ActionCallback(new EventDispatcher(21), 4));
        }
        SharedPrefs addressSource = this.addressSource;
        ActivityObservable primary = currentStep.withPrimarySource(this.session.observable);
        ActivityObservable secondary = currentStep.withSecondarySource(this.session.observable);
        SwitchedMapper containsIndexMapper = new SwitchedMapper(5);
        Objects.requireNonNull(secondary);
        ActivityObservable fallbackIdStream = com.bumptech.glide.d_2.p(new Transform(secondary, containsIndexMapper, 3));
        ActivityObservable currentHint;
        // A focused field seeds the queries with an empty-text entry of its waypoint type, so a
        // hint request is made before anything is typed; with neither field focused, the seed
        // emits nothing.
        if (currentStep.getPickupState().focused) {
            currentHint = ActivityObservable.of(new MapEntry("", WaypointType.PICKUP));
        } else if (currentStep.getDestinationState().focused) {
            currentHint = ActivityObservable.of(new MapEntry("", WaypointType.DESTINATION));
        } else {
            currentHint = com.bumptech.glide.d_2.p(EmptyObservable.INSTANCE);
        }
        Objects.requireNonNull(primary, "source1 is null");
        Objects.requireNonNull(fallbackIdStream, "source2 is null");
        Objects.requireNonNull(currentHint, "source3 is null");
        // The primary source, the transformed secondary source and the seed are merged into one
        // query stream, and each query goes through the address source to a hint list sent as
        // SHOW_HINTS.
        ActivityObservable combinedQueryStream = ActivityObservable.fromArray(new ActivityObservable[]{primary, fallbackIdStream, currentHint}).flatMap(RxSchedulers.identity, 3);
        // Throws if bindDetails has not yet set the address source.
        Objects.requireNonNull(addressSource);
        ActivityObservable hintsStream = combinedQueryStream.switchMap(new BoundFunction(addressSource, 20));
        CallbackObserver listener = new CallbackObserver(new HintsOrProgressConsumer(this, 0), RxSchedulers.errorHandler);
        hintsStream.subscribe(listener);
        ActivityObservable fallbackIdStreamRef = this.flowState.searchFeed.valueStream;
        SwitchedMapper containsIndexMapper2 = new SwitchedMapper(3);
        Objects.requireNonNull(fallbackIdStreamRef);
        ActivityObservable nonEmptyStream = com.bumptech.glide.d_2.p(new Transform(fallbackIdStreamRef, containsIndexMapper2, 3));
        Boolean trueValue = Boolean.TRUE;
        Objects.requireNonNull(nonEmptyStream);
        ActivityObservable validIdStream = ActivityObservable.concat(ActivityObservable.of(trueValue), nonEmptyStream);
        SharedPrefs progressSource = this.addressSource;
        // The cache and network loaders' loading flags are merged and combined with the validity
        // stream, which starts with TRUE, by SwitchedMapper kind 4 into the SHOW_PROGRESS value.
        ActivityObservable loadingObs = ActivityObservable.combineLatest(validIdStream, ActivityObservable.merge(((CacheLoader) progressSource.first).loading, ((NetworkLoader) progressSource.second).loading), new SwitchedMapper(4));
        CallbackObserver observer = new CallbackObserver(new HintsOrProgressConsumer(this, 1), RxSchedulers.errorHandler);
        loadingObs.subscribe(observer);
        // Both observers join the screen's subscriptions so they are disposed along with them.
        this.subscriptions.addAll(new Disposable[]{listener, observer});
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        // Builds the view and the address and routing services from the app component; the fields
        // set here are dereferenced later by subscribeToEvents and onEvent.
        ServiceComponent core = component.serviceComponent;
        OrderRecord orderRepository = core.getOrderRepository();
        Preconditions.checkNotNull(orderRepository);
        RideFragment fragment = new RideFragment(orderRepository);
        RouteInfo orderView = fragment.getRouteInfo();
        fragment.ensureModel();
        RideBindings bindings = (RideBindings) fragment.bindings;
        session.NavigationPresenter listPresenter = bindings.navigator;
        IconProvider iconDisplay = fragment.icons;
        listPresenter.setIcon(iconDisplay.get("CROSS"));
        bindings.navigator.setTint(fragment.themeSource.current().tintColor());
        EditablePresenter editablePresenter = bindings.pickupField;
        editablePresenter.setText(orderView.pickupHint());
        Integer inputType = 257;
        // The pickup and destination fields get the same size value.
        editablePresenter.setSize(inputType);
        EditablePresenter editablePresenter2 = bindings.destinationField;
        editablePresenter2.setText(orderView.destinationHint());
        editablePresenter2.setSize(inputType);
        bindings.mapSelector.setItems(orderView.mapIcon());
        bindings.iconSelector.setIcon(iconDisplay.get("IC_MAP"));
        bindings.waypointList.setHandler(new RideEventHandler(fragment));
        fragment.accountSource = (AccountSource) component.profileProvider.get();
        fragment.addressFormatter = (AddressFormatter) component.settingsProvider.get();
        this.rootPresenter = fragment;
        Repository repository = core.repository;
        ServiceComponent core2 = component.serviceComponent;
        app.sync.ComponentHolder persistentId = core2.getAuthTokenProvider();
        Preconditions.checkNotNull(persistentId);
        // The cache loader and the resolver each get their own SharedPrefs over the repository and
        // auth token provider, and each of the three services gets a separately created device
        // session.
        SharedPrefs prefs = new SharedPrefs(13, repository, persistentId);
        DeviceSession appMetadata = core.createDeviceSession();
        MultiHolder appMetadataSource = component.placeMultiHolder();
        CacheLoader cacheLoader = new CacheLoader(prefs, appMetadata, appMetadataSource);
        DeviceSession appMetadata2 = core.createDeviceSession();
        MultiHolder appMetadataSource2 = component.placeMultiHolder();
        NetworkLoader networkLoader = new NetworkLoader(appMetadata2, appMetadataSource2);
        // The first element must be the CacheLoader and the second the NetworkLoader, since
        // subscribeToEvents casts them in that order to read their loading flags.
        this.addressSource = new SharedPrefs(7, cacheLoader, networkLoader);
        Repository repository2 = core.repository;
        app.sync.ComponentHolder persistentId2 = core2.getAuthTokenProvider();
        Preconditions.checkNotNull(persistentId2);
        SharedPrefs prefs2 = new SharedPrefs(13, repository2, persistentId2);
        DeviceSession appMetadata3 = core.createDeviceSession();
        ConnectCallback callback = new ConnectCallback(prefs2, appMetadata3);
        this.addressResolver = callback;
        TransitionHost router = component.registry.transitionHost();
        Preconditions.checkNotNull(router);
        this.routeService = router;
    }

    /**
     * Ignored while locked, so a skip during the route screen does nothing; otherwise the finish
     * is marked as loading.
     */
    public final void showLoading() {
        if (this.locked) {
            return;
        }
        this.loading = true;
        doFinish(true);
    }

    @Override
    public final void onFinishInternal() {
        super.onFinishInternal();
        // The step is released after the superclass finish work.
        this.flowStep.release();
    }

    @Override
    public final void onEvent(ActionEvent event) {
        EnumObjectEvent26 actionEvent = (EnumObjectEvent26) event;
        // The event must be an EnumObjectEvent26 carrying a DestinationAction; ordinals without a
        // branch below are ignored.
        int ordinal = ((DestinationAction) actionEvent.type).ordinal();
        if (ordinal == 0) {
            this.navigationAction = NavigationAction.BACK;
            this.loading = false;
            cancel();
        } else if (ordinal == 1) {
            // Dropoff_Skip is logged only on the dropoff step; the skip itself goes through
            // showLoading and is dropped while locked.
            if (this.isDropoffStep) {
                int screenId = ScreenConstants.screenId;
                Analytics.logEvent("Dropoff_Skip");
            }
            showLoading();
        } else if (ordinal == 2) {
            WaypointStep currentStep = this.flowStep;
            int index = currentStep.getIndex();
            // Removes the stop only when it is already in the list; a new stop, whose index equals
            // the size, removes nothing, and the screen finishes either way.
            if (index < ((ArrayList) this.stopsList.second).size()) {
                this.stopsList.removeAt(index);
            }
            this.loading = false;
            doFinish(false);
        } else if (ordinal == 7) {
            // Locking first keeps skips from finishing the screen until the route screen's result
            // stream ends and the unlock runs.
            this.locked = true;
            WaypointStep currentStep2 = this.flowStep;
            int index2 = currentStep2.getIndex();
            TransitionHost router = this.routeService;
            Objects.requireNonNull(router);
            // Opens the route screen for this step's index; its results are mapped by
            // EtaStateFunctions kind 19 and handed, with the index, to CapturingConsumer kind 5.
            Observable resultsStream = ((ObservableFactory) router.factory).open(this, new BoundsTransitionFactory(router, this.flowState, index2), new CustomerScreenNavigator(router, 16));
            EtaStateFunctions resultMapper = new EtaStateFunctions(19);
            Objects.requireNonNull(resultsStream);
            Observable mappedResults = com.bumptech.glide.d_2.o(new ObservableMap(resultsStream, resultMapper, 0));
            DeferredActionRunnable unlock = new DeferredActionRunnable(this, 0);
            mappedResults.getClass();
            this.subscriptions.addAll(new Disposable[]{com.bumptech.glide.d_2.o(new FinallyObservable(mappedResults, unlock, 2)).subscribe(new CapturingConsumer(this, index2, 5), RxSchedulers.errorHandler, RxSchedulers.emptyAction)});
        } else if (ordinal == 8) {
            PlaceRoute pref = (PlaceRoute) actionEvent.payload;
            WaypointStep currentStep = this.flowStep;
            int index = currentStep.getIndex();
            SuggestionType type = pref.place.getType();
            int startOffset = pref.startOffset;
            int endOffset = pref.endOffset;
            int screenId = ScreenConstants.screenId;
            Analytics.logWithProperties("Waypoint_Selected_From_List", new WaypointSelectedEvent(index, type, startOffset, endOffset));
            Suggestion suggestion = pref.place;
            SuggestionType type2 = suggestion.getType();
            // Recent and saved clicks are logged only when the destination is visible and the
            // step's action is SET_DESTINATION_VALUE.
            if (currentStep.getDestinationState().visible && OrderScreenCommand.SET_DESTINATION_VALUE.equals(currentStep.getDestinationAction())) {
                if (SuggestionType.RECENT.equals(type2)) {
                    Analytics.logClick("ca_set_addresses_recent_click");
                } else if (SuggestionType.SAVED.equals(type2)) {
                    Analytics.logClick("ca_set_addresses_saved_click");
                }
            }
            String query = pref.text;
            ConnectCallback source = this.addressResolver;
            Objects.requireNonNull(source);
            WaypointValue waypoint = null;
            // Type ordinals 0 and 1 build the waypoint directly from the place, 2 and 3 build a
            // pending waypoint whose place comes from a lookup stream, and any other ordinal
            // leaves it null, so the requireNonNull below throws.
            int ordinal2 = suggestion.getType().ordinal();
            if (ordinal2 == 0 || ordinal2 == 1) {
                waypoint = this.stopsList.createItem(((PlaceSuggestion) suggestion).getPlace());
            } else if (ordinal2 != 2) {
                if (ordinal2 == 3) {
                    // A hint is resolved from its label through the resolver's device session,
                    // then filtered through CallbackDispatcher kind 28.
                    Single nearbyStream = ((DeviceSession) source.session).resolve(((HintSuggestion) suggestion).getLabel());
                    CallbackDispatcher supplier = new CallbackDispatcher(source, 28);
                    Objects.requireNonNull(nearbyStream);
                    Single addrs = com.bumptech.glide.d_2.q(new ObservableFilter(nearbyStream, supplier, 1));
                    String displayName = suggestion.getLabel();
                    Objects.requireNonNull(this.stopsList);
                    Observable nearbyOnly = addrs.asObservable();
                    PlaceQuery placeQuery = new PlaceQuery(PlaceKind.ADDRESS_POINT);
                    // The query carries only the suggestion's label; location and details stay
                    // null and are left to the lookup stream.
                    placeQuery.location = null;
                    placeQuery.details = null;
                    placeQuery.label = displayName;
                    waypoint = new WaypointValue(this.stopsList, placeQuery, nearbyOnly);
                }
            } else {
                // A nearby place is looked up by id through the repository's API, with a deferred
                // repository call given to orElse, then filtered like the hint case.
                SharedPrefs nearbySource = (SharedPrefs) source.nearbySource;
                NearbyPlace hotspot = new NearbyPlace(((NearbySuggestion) suggestion).result.id);
                Repository nearbyRepo = (Repository) nearbySource.first;
                ThrottleState connectivity = nearbyRepo.api;
                String gateId = hotspot.id;
                Objects.requireNonNull(connectivity);
                com.google.firebase.messaging.h_2 sessionKey = new com.google.firebase.messaging.h_2(5, connectivity, gateId);
                Observable closedSet = com.bumptech.glide.d_2.o(new CallableObservable(sessionKey));
                DispatchingSupplier nearbyHandler = new DispatchingSupplier(4, nearbyRepo, hotspot);
                Single nearbyStream2 = closedSet.orElse(com.bumptech.glide.d_2.q(new Deferred(nearbyHandler, 0)));
                CallbackDispatcher supplier2 = new CallbackDispatcher(source, 28);
                Objects.requireNonNull(nearbyStream2);
                Single addrs2 = com.bumptech.glide.d_2.q(new ObservableFilter(nearbyStream2, supplier2, 1));
                String displayName2 = suggestion.getLabel();
                Objects.requireNonNull(this.stopsList);
                Observable nearbyOnly2 = addrs2.asObservable();
                PlaceQuery placeQuery2 = new PlaceQuery(PlaceKind.ADDRESS_POINT);
                placeQuery2.location = null;
                placeQuery2.details = null;
                placeQuery2.label = displayName2;
                waypoint = new WaypointValue(this.stopsList, placeQuery2, nearbyOnly2);
            }
            Objects.requireNonNull(waypoint);
            // The waypoint becomes the screen's result and replaces the list entry at the step's
            // index; the picked text is then emitted with the step's destination action, and the
            // step refreshes.
            this.waypointState = waypoint;
            this.stopsList.set(index, waypoint);
            emitIntentWithData(currentStep.getDestinationAction(), query);
            currentStep.refreshState();
        }
    }
}

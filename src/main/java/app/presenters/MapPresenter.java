/*
 * Runs a screen that lists the passenger's trips in two sections: pending tracked orders and
 * scheduled ones. bindDetails builds the screen model and list binders and keeps the transition
 * host and session; subscribeToEvents then needs both. It starts a load, seeds the pending trips
 * from the session's current orders, and subscribes to session and collection change streams.
 * loadTrips runs one request at a time and reports progress. publishTrips rebuilds the sections
 * after each change, and onEvent turns list actions into navigation, a reload, a details call or
 * finishing the screen.
 */
package app.presenters;
import app.presenters.OrdersUpdateHandler;

import com.google.android.gms.internal.measurement.g5_2;

import app.ui.model.TripCommand;
import app.ui.model.TripEvent;

import java.util.ArrayList;
import java.util.Iterator;

import app.action.ActionEvent;
import action.ActionPayload;
import app.core.OrderRecord;
import app.api.TripsQuery;
import app.checks.Checks;
import app.collection.TripCollection;
import app.collection.TripEntry;
import app.orderstate.OrderScreen;
import app.checkout.list.PositionItem;
import app.checkout.list.SelectionPresenter;
import app.checkout.list.SelectionScreenModel;
import app.delegate.DelegatingHandler;
import app.dispatch5.TaggedDispatcher;
import app.dispatch4.CallbackDispatcher;
import app.dispatch8.Dispatcher;
import app.dispatch9.TransitionHost;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.EnterExitFactory;
import app.event.EnumObjectEvent13;
import app.event.TripSelectAction;
import fw.AddressFormatter;
import navigation.ObservableFactory;
import app.order2.PassengerOrder;
import app.collection.ArrayIterator;
import app.metadata.ProxyHolder;
import app.messages.HandlerRegistry;
import app.route.RouteInfo;
import app.source.SessionTripsClient;
import reactive.ActivityObservable;
import reactive.Single;
import app.stream.chain.ChainAdapter;
import x50.Disposable;
import app.rx.observers.ConsumerObserver;
import x50.Disposable;
import app.functional.Callbacks;
import app.singles.SinglePeek;
import single.ObservableFilter;
import app.singles.SinglePeek;
import app.text.TransportTypes;
import app.util.AppUtils;
import app.util3.CollectionUtils;
import app.util3.Section;
import app.util3.ClockOffset;
import app.tasks.ComponentHolder;
import app.di.AppComponent2;
import app.transition.TransitionType;
import app.function.CaseFunction;
import app.ui6.SummaryPresenter;
import util.compare.Position;

public final class MapPresenter extends OrderScreen {
    public TransitionHost rideInteractor;
    public DelegatingHandler session;
    public Disposable loadSubscription;
    /**
     * Shown as the first section when it is non-empty; onEvent relies on this order to map a
     * tapped position back to an entry.
     */
    public final TripCollection pendingTrips = new TripCollection(g5_2.d(2));
    public final TripCollection scheduledTrips = new TripCollection(g5_2.d(1));
    public boolean isFirstLoad = true;
    /**
     * onEvent only starts a reload when this is above zero, passing it on reduced by one, so the
     * initial -1 or a 0 blocks reloads.
     */
    public long remainingRetries = -1L;
    /**
     * Field initializers run after the superclass constructor returns, so the inherited host has
     * to be set by then.
     */
    public final ClockOffset locationRelay = host.locationSource;

    public MapPresenter(ComponentHolder component) {
        super(component);
    }

    /**
     * Must run before subscribeToEvents, which uses both session and rideInteractor. The screen
     * model is fully set up (icon, title, hidden placeholder, item and header binders, formatter)
     * before it becomes rootPresenter. The host is checked before it is kept.
     */
    @Override
    public final void bindDetails(AppComponent2 details) {
        OrderRecord context = details.serviceComponent.getOrderRepository();
        Checks.check(context);
        SelectionScreenModel orderSummary = new SelectionScreenModel(context, 0);
        SelectionPresenter layout = (SelectionPresenter) orderSummary.ensureModel();
        layout.navigator.setNavigationIcon(orderSummary.iconMapper.iconFor("ARROW_LEFT"));
        layout.navigator.setTitle(orderSummary.strings.current().tripsTitle());
        // The placeholder starts hidden; loadTrips shows it while a request is live.
        layout.toggle.setTitle(false);
        RouteInfo routeInfo = orderSummary.routeInfo();
        TaggedDispatcher itemDispatcher = new TaggedDispatcher(11, orderSummary, routeInfo);
        CallbackDispatcher callDispatcher = new CallbackDispatcher(routeInfo, 21);
        SummaryPresenter list = layout.summary;
        list.setItemBinder(itemDispatcher);
        list.setHeaderBinder(callDispatcher);
        orderSummary.presenter = (AddressFormatter) details.settingsProvider.get();
        rootPresenter = orderSummary;
        TransitionHost host = details.registry.transitionHost();
        Checks.check(host);
        rideInteractor = host;
        session = details.delegatingHandler();
    }

    /**
     * Starts the load before the superclass subscribes and before any stream is attached, so the
     * progress event is emitted first. -1 is sent as the query cursor.
     */
    @Override
    public final void subscribeToEvents() {
        loadTrips(-1L);
        super.subscribeToEvents();

        // Seeds the pending section from orders the session already holds; only pending orders
        // whose status is in TransportTypes.TRACKED are taken. The change observers are attached
        // only afterwards, so each insertion publishes the sections directly.
        Iterator it = new SessionTripsClient(session.registry().session).orders.iterator();
        while (((ArrayIterator) it).hasMore) {
            PassengerOrder order = (PassengerOrder) it.next();
            if (order.isPending()) {
                if (TransportTypes.TRACKED.contains(order.getOrderStatus())) {
                    pendingTrips.insert(order);
                    publishTrips();
                }
            }
        }

        // Session updates and the two transition streams go to OrdersUpdateHandler kinds 5, 6 and
        // 7, and the pending and scheduled collections' changes go to kinds 0 and 1. Errors go to
        // Callbacks.ON_ERROR.
        ActivityObservable updates = session.updates();
        ConsumerObserver updatesObserver = new ConsumerObserver(new OrdersUpdateHandler(this, 5), Callbacks.ON_ERROR);
        updates.subscribe(updatesObserver);
        ActivityObservable tripChanges = ((ProxyHolder) session.target).getExitTransition();
        ConsumerObserver tripChangesObserver = new ConsumerObserver(new OrdersUpdateHandler(this, 6), Callbacks.ON_ERROR);
        tripChanges.subscribe(tripChangesObserver);
        ActivityObservable stateChanges = ((ProxyHolder) session.target).getEnterTransition();
        ConsumerObserver stateChangesObserver = new ConsumerObserver(new OrdersUpdateHandler(this, 7), Callbacks.ON_ERROR);
        stateChanges.subscribe(stateChangesObserver);
        ActivityObservable pendingChanges = pendingTrips.changes;
        ConsumerObserver pendingObserver = new ConsumerObserver(new OrdersUpdateHandler(this, 0), Callbacks.ON_ERROR);
        pendingChanges.subscribe(pendingObserver);
        ActivityObservable scheduledChanges = scheduledTrips.changes;
        ConsumerObserver scheduledObserver = new ConsumerObserver(new OrdersUpdateHandler(this, 1), Callbacks.ON_ERROR);
        scheduledChanges.subscribe(scheduledObserver);

        // All five observers are kept with the screen's other subscriptions rather than in
        // separate fields.
        subscriptions.addAll(new Disposable[]{
                updatesObserver,
                tripChangesObserver,
                stateChangesObserver,
                pendingObserver,
                scheduledObserver
        });
    }

    /**
     * The argument is written to the query cursor. Results reach OrdersUpdateHandler kind 3 and
     * failures kind 4, after the response has passed through the Dispatcher filter, the
     * ConfigHolder and OrdersUpdateHandler peeks, and the ChainAdapter.
     */
    public final void loadTrips(long retriesLeft) {
        // A load is still in progress.
        if (loadSubscription != null && !loadSubscription.isDisposed()) {
            return;
        }
        HandlerRegistry model = session.registry();
        TripsQuery query = new TripsQuery();
        query.cursor = retriesLeft;
        Single request = new SessionTripsClient(model.session).fetchTrips(query);
        Single mapped = com.bumptech.glide.d_2.q(new ObservableFilter(request, new Dispatcher(model, 3), 1));
        Single peeked = com.bumptech.glide.d_2.q(new SinglePeek(mapped, new ConfigHolder(this, 0), 0));
        Single handled = com.bumptech.glide.d_2.q(new SinglePeek(peeked, new OrdersUpdateHandler(this, 2), 3));
        loadSubscription = (Disposable) com.bumptech.glide.d_2.o(new ChainAdapter(handled, new CollapseListener(21), 1))
                .peek(new ConfigHolder(this, 1))
                .subscribe(new OrdersUpdateHandler(
                        this, 3), new OrdersUpdateHandler(this, 4), Callbacks.NO_ACTION);
        // If the chain already finished while subscribing, the subscription is disposed and
        // progress is hidden rather than shown. The screen model reads TripCommand by ordinal:
        // 0 (USE_COUPON) the progress, 1 (CHANGE_COUPON) the trips, 2 (SHOW_TRIP_DETAILS) a call.
        emitAction(new TripEvent(TripCommand.USE_COUPON, !loadSubscription.isDisposed()));
    }

    /**
     * Rebuilds up to two sections from scratch on every call, pending first and then scheduled,
     * and skips an empty collection. When both are empty the event carries an empty list. Each
     * trip is mapped into a list item through CaseFunction kind 23.
     */
    public final void publishTrips() {
        ArrayList sections = new ArrayList<>(2);
        if (!pendingTrips.isEmpty()) {
            PositionItem pendingTitle = new PositionItem(1);
            sections.add(new Section(pendingTitle, CollectionUtils.map(pendingTrips, new CaseFunction(
                    this, 23))));
        }
        if (!scheduledTrips.isEmpty()) {
            PositionItem scheduledTitle = new PositionItem(2);
            sections.add(new Section(scheduledTitle, CollectionUtils.map(scheduledTrips, new CaseFunction(
                    this, 23))));
        }
        emitAction(new TripEvent(TripCommand.CHANGE_COUPON, sections));
    }

    @Override
    public final void onEvent(ActionEvent _evt) {
        // Action ordinal 0 finishes the screen, 1 opens a tapped trip, 2 retries the load, 3
        // forwards its payload as a details call, and higher ordinals are ignored.
        ActionPayload evt = (EnumObjectEvent13) _evt;
        int ordinal = ((TripSelectAction) evt.action).ordinal();
        if (ordinal != 0) {
            PassengerOrder tripA;
            switch (ordinal) {
                case 1: {
                    Position position = (Position) evt.payload;
                    // With pending trips present, section 0 is pending and section 1 scheduled;
                    // with none, scheduled is the only section, so every position maps to it.
                    // Example: 2 pending and 3 scheduled trips, position section 1 index 2 gives
                    // scheduled entry 2. A null entry yields a null trip.
                    if (!pendingTrips.isEmpty() && position.section != 1) {
                        TripEntry entry = (TripEntry) pendingTrips.entries.get(position.index);
                        tripA = (PassengerOrder) (entry != null ? entry.item : null);
                    } else {
                        TripEntry entry = (TripEntry) scheduledTrips.entries.get(position.index);
                        tripA = (PassengerOrder) (entry != null ? entry.item : null);
                    }
                    // Opens the trip through the ride interactor's factory; the result goes to
                    // TripSelectionCallback together with the chosen trip, and the handle is kept
                    // with the screen's subscriptions.
                    subscriptions.addAll(new Disposable[]{((ObservableFactory) rideInteractor.factory).open(this, new EnterExitFactory(rideInteractor, tripA,
                            0), new CustomerScreenNavigator(rideInteractor, 11))
                            .subscribe(new TripSelectionCallback(0, this, tripA), Callbacks.ON_ERROR, Callbacks.NO_ACTION)});
                    break;
                }
                case 2:
                    // A retry happens only while the screen is playing and retries remain;
                    // remainingRetries 2 calls loadTrips(1). The guard inside loadTrips still
                    // ignores it if a request is live.
                    if (isPlaying()) {
                        if (remainingRetries > 0) {
                            loadTrips(remainingRetries - 1);
                        }
                    }
                    break;
                case 3:
                    emitAction(new TripEvent(TripCommand.SHOW_TRIP_DETAILS, evt.payload));
                    break;
                default:
                    break;
            }
        } else {
            finish2();
        }
    }

    @Override
    public final void onFinishInternal() {
        super.onFinishInternal();
        // Disposed after the superclass finishes, so a request still in flight delivers no more
        // results to this screen.
        AppUtils.dispose(loadSubscription);
    }

    @Override
    public final TransitionType getLayoutDirection() {
        return TransitionType.LEFT_TO_RIGHT;
    }
}

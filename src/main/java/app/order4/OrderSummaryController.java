/*
 * Turns the order stream's current values into SHOW_* events for the view, and the view's presses
 * into navigation or new stream values. Each stream the screen depends on re-runs one of
 * showServices, showPayment or showRoute, which read the stream's latest values rather than what
 * was emitted. The groups map is the shared state: showServices rebuilds it, while the row binder
 * and the service class presses read it under the same lock. The navigating cases of onAction take
 * their host from orderInteractor, so bindDetails must have run first.
 */
package app.order4;

import action.ActionPayload;
import app.action.ActionEvent;
import app.api.PaymentAccount;
import app.api.PaymentMethod2;
import app.api.Tariff;
import app.api.VehicleType;
import app.checkout.list.SwitchConsumer;
import app.customer.ui.ServiceItemViewHolder;
import app.di.AppComponent2;
import app.dispatch9.ActivityNavigationConsumer;
import app.dispatch9.CustomerScreenNavigator;
import app.dispatch9.CustomerScreenNavigatorAlt;
import app.dispatch9.TransitionHost;
import app.dispatch9.ViewTransitionFactory;
import app.event.OrderFlowAction;
import app.feature.ScreenFeature;
import app.format.MoneyFormatter;
import app.message.Money;
import app.message.Waypoint;
import app.order.ServiceClassItem;
import app.order3.CreateOrderStream;
import app.orderstate.OrderScreen;
import app.pricing.RateOption;
import app.profile.OrderSummaryStep;
import app.scheduling.BookingClock;
import app.serviceclass.ServiceClass;
import app.store.Store;
import app.tasks.ComponentHolder;
import app.ui.model.OrderEventType;
import app.ui.model.OrderEventWrapper;
import app.ui.model.PaymentSummary;
import app.ui.model.PriceEstimate;
import app.ui.model.RouteSlot;
import app.ui.model.ServiceClassDetails;
import app.ui.model.ServiceClassInfo;
import app.ui.model.TimeInfo;
import app.ui.suppliers.PaymentFlowSupplier;
import app.ui.suppliers.ScreenSupplier;
import app.util.Pair;
import app.util3.MapEntry;
import app.vehicle.VehicleSelection;
import fw.AddressFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * The order screen's controller (CustomerOrderSummaryActivity, its view model ScreenFeature kind 3) over the main
 * screen's order stream: it shows the route, the region's tariffs by vehicle type with the drivers search's prices
 * (a tapped one is the stream's VehicleSelection, a tap on the one picked opens its fares), the payment method and the
 * pickup time; the payment row opens the payment screen, the time row the pickup time, the stops rows the stops, and
 * its order button (SET_PICKUP) goes on to the order's confirmation (OrderSummaryStep).
 */
public final class OrderSummaryController extends OrderScreen {
    /**
     * Receives this controller when the order button is pressed.
     */
    public final OrderSummaryStep step;
    public final CreateOrderStream order;
    /**
     * Set in bindDetails; the host for every screen this controller opens.
     */
    public TransitionHost orderInteractor;
    // The groups shown now: a vehicle type's service class and the tariffs of that type. Filled by
    // showServices on the streams' threads and read by the rows' binder and a row's tap on the main
    // thread, under this controller's lock.
    public final LinkedHashMap<ServiceClass, List> groups = new LinkedHashMap<>();

    public OrderSummaryController(OrderSummaryStep step, ComponentHolder componentHolder, CreateOrderStream order) {
        super(componentHolder);
        this.step = step;
        this.order = order;
    }

    @Override
    public final void bindDetails(AppComponent2 component) {
        // Builds the screen's model (kind 3) over the order repository; the rows' binder below is
        // set on its bindings.
        ScreenFeature screen = new ScreenFeature(component.serviceComponent.getOrderRepository(), 3);
        screen.ensureModel();
        screen.addressFormatter = (AddressFormatter) component.settingsProvider.get();
        // A row shows its tariff's name and its price for the route (the class's estimate), picked or not.
        ((app.feature.ScreenFeatureOrderBindings) screen.bindings).serviceClasses.setItemBinder((item, row) -> {
            ServiceClassItem service = (ServiceClassItem) item;
            ServiceItemViewHolder holder = (ServiceItemViewHolder) row;
            // The name comes from groups, under the lock; a code that matches no group gives a
            // null name.
            holder.getNameView().setText(name(service.code));
            // A row with no estimate gets a null cost, and so does a class that showServices found
            // no rate for.
            holder.getCostView().setValue(service.estimate == null ? null
                    : MoneyFormatter.INSTANCE.formatMoney(new Money(service.estimate.price, service.estimate.currency)));
            holder.itemView.setSelected(service.selected);
        });
        this.rootPresenter = screen;
        // Remembered for onAction and openFares, which present screens through it.
        this.orderInteractor = component.registry.transitionHost();
    }

    @Override
    public final void subscribeToEvents() {
        super.subscribeToEvents();
        // The order screen hides its close icon.
        emitAction(new OrderEventWrapper(OrderEventType.SET_CLOSE_ICON, Boolean.FALSE));
        // Every subscription joins subscriptions, so all of them end together. Region, search
        // answer and vehicle selection each rebuild the groups; stops and extras rebuild the
        // payment row. The time event reads fareAmount.lastValue instead of the emitted value.
        subscriptions.addAll(new x50.Disposable[]{
                order.tripFeed.subscribe(region -> showServices()),
                order.driverSearcher.valueStream.subscribe(found -> showServices()),
                order.pickupPoint.getValueStream().subscribe(selection -> showServices()),
                order.stopList.getValueStream().subscribe(methods -> showPayment()),
                order.extrasList.getValueStream().subscribe(cards -> showPayment()),
                order.fareAmount.getValueStream().subscribe(time -> emitAction(new OrderEventWrapper(OrderEventType.SHOW_TIME,
                        new TimeInfo((Long) order.fareAmount.lastValue, true)))),
                order.refreshSignal.subscribe(changed -> showRoute())});
        // The three are also called once here, so the screen shows the current values without
        // waiting for a change.
        showRoute();
        showServices();
        showPayment();
    }

    @Override
    public final void onAction(ActionEvent event) {
        ActionPayload action = (ActionPayload) event;
        TransitionHost host = orderInteractor;
        switch ((OrderFlowAction) action.type) {
            case EXIT:
                finish2();
                return;
            case ADD_STOP:
            case EDIT_STOPS:
                // Stops screen (ViewTransitionFactory kind 2); its disposable is kept with the
                // others.
                subscriptions.addAll(host.present(this, new ViewTransitionFactory(host, order, 2), new CustomerScreenNavigator(host, 21)).subscribe());
                return;
            case CHOOSE_SERVICE_CLASS:
            case SELECT_SERVICE_CLASS: {
                List tariffs;
                // The lock is held only for the lookup. The index is a row position; the rows were
                // emitted in the groups' insertion order, so the same position finds the same
                // group. An index past the end throws.
                synchronized (this) {
                    ServiceClass picked = new ArrayList<>(groups.keySet()).get(((util.compare.Position) action.payload).index);
                    tariffs = groups.get(picked);
                }
                // Each group holds at least one tariff, because showServices adds one right after
                // creating the list.
                VehicleType type = ((Tariff) tariffs.get(0)).vehicleType;
                Optional selected = app.util2.AppUtils.getSelectedLocation(order);
                // Only a CHOOSE press on the type already picked opens its fares. For example,
                // with BUS picked, CHOOSE on the BUS row opens the fares, while CHOOSE on another
                // row, or any SELECT press, publishes a new selection.
                if (action.type == OrderFlowAction.CHOOSE_SERVICE_CLASS && selected.isPresent()
                        && ((VehicleSelection) selected.get()).vehicleType == type) {
                    openFares(tariffs);
                    return;
                }
                // Publishing reaches the pickupPoint subscription, which re-runs showServices and
                // marks the new row.
                order.pickupPoint.publish(Optional.of(new VehicleSelection(type, null)));
                return;
            }
            case CHOOSE_TIME:
                // The time picker's consumer wraps fareAmount, whose changes show as SHOW_TIME
                // through the subscription above.
                subscriptions.addAll(host.present(this, new PaymentFlowSupplier(host, new BookingClock(order, app.util2.AppUtils.findMatchingRides(order)),
                        new SwitchConsumer(order.fareAmount, 25), 5), new ActivityNavigationConsumer(host, 8)).subscribe());
                return;
            case CHOOSE_PAYMENT_TYPE:
                subscriptions.addAll(host.present(this, new ViewTransitionFactory(host, order, 1), new CustomerScreenNavigator(host, 18)).subscribe());
                return;
            case SHOW_HIGH_DEMAND_INFO:
                emitAction(new OrderEventWrapper(OrderEventType.SHOW_HIGH_DEMAND_INFO, null));
                return;
            case SET_PICKUP:
                // Confirmation is left to the step; this controller does nothing more here.
                step.goOn(this);
                return;
            // Any other action is ignored.
            default:
        }
    }

    /** The fares of the picked tariff's group (its tariffs, priced by the drivers search). */
    private void openFares(List tariffs) {
        app.api.ZoneTariff tariff = (app.api.ZoneTariff) tariffs.get(0);
        // Search answers without a key are dropped; each remaining answer is turned into the rate
        // table of this group's tariffs.
        reactive.ActivityObservable rates = order.driverSearcher.valueStream.filter(found -> ((MapEntry) found).key != null)
                .map(found -> ((content.ContentItem) ((MapEntry) found).key).rateTable(tariffs));
        TransitionHost host = orderInteractor;
        // The pickup point is the first stored route point's address, so an empty route would
        // throw here.
        subscriptions.addAll(host.present(this, new ScreenSupplier(host, new app.text.TariffGroup(tariff.category, tariff.vehicleType), tariffs,
                rates, app.message.Measurement.METRIC, ((Store) order.routePoints).get(0).waypoint.address.point, 1),
                new CustomerScreenNavigatorAlt(host, 0)).subscribe());
    }

    /** The region's tariffs at the pickup (the region answer's companies, as the order stream's search context has it). */
    private List tariffs() {
        app.order.PickupRegion context = app.util2.AppUtils.getSearchContext(order);
        List trips = context == null || context.region == null || context.point == null ? null
                : offer.OfferRepository.findTrips(context.region, context.point);
        // With no context, region or point, or no trips found, the result is an empty list, which
        // leaves the groups empty.
        return trips == null ? new ArrayList() : trips;
    }

    /**
     * Synchronized because groups is rebuilt on the streams' threads while rows bind on the main
     * thread.
     */
    private synchronized String name(Object code) {
        for (Map.Entry<ServiceClass, List> group : groups.entrySet()) {
            // A group's code is its vehicle type's ordinal, boxed as an Integer, so it matches the
            // code stored on a ServiceClassItem.
            if (((Integer) group.getKey().code).equals(code)) {
                return ((Tariff) group.getValue().get(0)).customName;
            }
        }
        return null;
    }

    /** The region's tariffs by vehicle type, each priced by the drivers search's answer, the picked one marked. */
    public final synchronized void showServices() {
        // The clear and the rebuild happen under the lock, so a tap sees either the whole old set
        // of groups or the whole new set.
        groups.clear();
        for (Object tariff : tariffs()) {
            ServiceClass service = new ServiceClass();
            service.code = ((Tariff) tariff).vehicleType.ordinal();
            // Each key is a new ServiceClass holding the ordinal; computeIfAbsent adds a tariff to
            // an existing group only when its key equals one already in the map.
            groups.computeIfAbsent(service, key -> new ArrayList()).add(tariff);
        }
        HashMap<ServiceClass, ServiceClassDetails> details = new HashMap<>();
        MapEntry search = (MapEntry) order.driverSearcher.lastValue;
        // With no search answer, or one without a key, rates is empty, and no row gets a price.
        Optional rates = search == null || search.key == null ? Optional.empty() : (Optional) ((content.ContentItem) search.key).rateTable(tariffs());
        List methods = (List) order.stopList.lastValue;
        ServiceClass selected = null;
        Optional selection = app.util2.AppUtils.getSelectedLocation(order);
        for (ServiceClass service : groups.keySet()) {
            VehicleType type = ((Tariff) groups.get(service).get(0)).vehicleType;
            // The selected group is the one whose first tariff's type equals the selection's type.
            if (selection.isPresent() && ((VehicleSelection) selection.get()).vehicleType == type) {
                selected = service;
            }
            RateOption rate = null;
            if (rates.isPresent()) {
                // The rates are narrowed to the payment method keys picked in stopList, and then
                // looked up by the group's vehicle type.
                rate = (RateOption) ((app.pricing.RateTable) rates.get()).byVehicleType(new HashSet<>(app.resolve.Resolver.keys(methods))).get(type);
            }
            // A type with no rate gets no details entry, so its row shows no cost.
            if (rate != null) {
                PriceEstimate estimate = new PriceEstimate();
                estimate.price = rate.price.amount;
                estimate.currency = rate.price.currency;
                details.put(service, new ServiceClassDetails(estimate));
            }
        }
        List pairs = new ArrayList();
        // Pairs follow the groups' insertion order, which is the index order onAction relies on.
        groups.forEach((service, tariffs) -> pairs.add(new Pair(service, tariffs)));
        emitAction(new OrderEventWrapper(OrderEventType.SHOW_SERVICE_CLASSES, new ServiceClassInfo(pairs, details, selected, true, new HashMap())));
    }

    /** The order's payment methods, as the payment screen picked them, with its cards (the picked stored card's number shows). */
    public final void showPayment() {
        List methods = new ArrayList();
        List picked = (List) order.stopList.lastValue;
        for (Object method : picked == null ? List.of() : picked) {
            // Only the payment method's type is carried over; a null list gives no methods.
            PaymentAccount account = new PaymentAccount();
            account.type = ((PaymentMethod2) method).paymentMethodType;
            methods.add(account);
        }
        List cards = new ArrayList();
        List ids = new ArrayList();
        for (Object card : order.extrasList.lastValue == null ? List.of() : (List) order.extrasList.lastValue) {
            // Entries that are not CardInfo are skipped; ids stays parallel to cards, index for
            // index.
            if (card instanceof payment.card.CardInfo) {
                cards.add(card);
                ids.add(((network.settings.Ride) ((payment.card.CardInfo) card).a).address);
            }
        }
        emitAction(new OrderEventWrapper(OrderEventType.SHOW_PAYMENT, new PaymentSummary(methods, ids, cards)));
    }

    /** The route: its pickup, its destination, the one stop between (or how many there are). */
    public final void showRoute() {
        ArrayList points = (ArrayList) order.routePoints.second;
        // For example, 4 points give pickup 0, destination 3 and no stop (the count of 4 is
        // passed); 3 points give stop 1; 1 point gives only a pickup; 0 points give all nulls.
        int count = points.size();
        Waypoint pickup = count > 0 ? ((app.store.WaypointValue) points.get(0)).waypoint : null;
        Waypoint destination = count > 1 ? ((app.store.WaypointValue) points.get(count - 1)).waypoint : null;
        Waypoint stop = count == 3 ? ((app.store.WaypointValue) points.get(1)).waypoint : null;
        emitAction(new OrderEventWrapper(OrderEventType.SHOW_ROUTE, new RouteSlot(pickup, count, true, stop, destination)));
    }
}

/*
 * Turns a stream of optional orders into a stream of MapEntry values for StateNode. The
 * constructor passes init a combined stream of the order source and a Unit-seeded subject.
 * buildStream then handles each optional order. An empty order yields one entry of two nulls
 * followed by an EtaStateRunnable step. A present order first pulls matching active requests out
 * of the session's tracker, then sends a copy of the order as a SearchDriversRequest. The reply is
 * parsed, paired with the original details and passed to EtaDriversHandler, after an initial null
 * entry. accepts gates items on the paused flag, and isChanged reports every entry as changed.
 */
package app.order;

import app.completion.CompletionHandler;
import app.api.CompanyDocument;
import app.api.OrderDetails;
import app.api.OrderRequest;
import app.api.SearchDriversRequest;
import app.api.OrderSettings;
import app.api.PaymentMethod2;
import app.api.Range;
import app.api.TimeWindow;
import app.checkout.list.SwitchConsumer;
import app.core.SwitchAdapter;
import app.di.AppComponent;
import app.dispatch2.TaskDispatcher;
import app.dispatch6.DelegatingAdapter;
import app.dispatch9.Dispatcher;
import app.inject.ProviderSupplier;
import app.message.Address2;
import app.message.ContactInfo;
import app.message.RouteLeg;
import app.message.Waypoint;
import app.messages.HandlerRegistry;
import app.messages.SessionController;
import app.misc.HitSettingsHandler;
import app.module.HandlerRegistryAdapter;
import app.order.source.OrderSource;
import app.order.state.StateNode;
import app.order.state.PageHost;
import app.payment.RequestTracker;
import app.request.PendingRequest;
import app.request.RequestConsumer;
import app.request.RequestNotifier;
import app.request.RequestQueue;
import app.transition.ActionMapper;
import app.util3.MapEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;

import reactive.ActivityObservable;
import reactive.Observable;
import app.rx.ObservableFlatMap;
import maybe.ObservableMap;
import operators.ObservableDoOnEach;
import singles.SingleMapper;
import operators.Transform;
import subjects.ValueSubject;

import kotlin.Unit;

public final class TripSyncer extends StateNode {
    public static final Error SENTINEL_ERROR = new Error();
    public final DelegatingAdapter store;
    /**
     * While true, accepts rejects every incoming item; nothing in this class sets it.
     */
    public boolean paused;
    /**
     * Seeded with Unit.INSTANCE in the constructor and used as the second input of the combined
     * stream handed to init.
     */
    public final ValueSubject stateSubject2;
    /**
     * Set to true by the first call to accepts and never reset here, whether or not the item was
     * accepted.
     */
    public boolean subscribed;

    /**
     * The store wraps the registry in HandlerRegistryAdapter, then HitSettingsHandler, then
     * DelegatingAdapter; buildStream unwraps it with casts in exactly this order.
     */
    public TripSyncer(OrderSource ordersSource, PageHost initialOrders, AppComponent component) {
        // The registry comes from the component's location store provider, which must be a
        // ProviderSupplier yielding a HandlerRegistry, or the casts throw ClassCastException.
        final HandlerRegistry registry = (HandlerRegistry) ((ProviderSupplier) component.locationStore.provider).get();
        final HandlerRegistryAdapter moduleWrapper = new HandlerRegistryAdapter(registry);
        final HitSettingsHandler hitSettings = new HitSettingsHandler(moduleWrapper);
        this.store = new DelegatingAdapter(hitSettings, 17);
        this.stateSubject2 = ValueSubject.create();
        // The subject holds a value before init is called, so the combined stream never starts
        // without a second input.
        this.stateSubject2.onNext(Unit.INSTANCE);
        // init receives the combined orders-and-subject stream, the order source itself and the
        // initial page host, in that order.
        init(
                ActivityObservable.combine(ordersSource.stream(), stateSubject2, new SwitchAdapter(7)),
                ordersSource.source(),
                initialOrders
        );
    }

    @Override
    public final boolean accepts(final Object item) {
        final Optional maybeOrder = (Optional) item;
        // The flag is set before the paused check, so a rejected item still marks the node as
        // subscribed.
        this.subscribed = true;
        return !this.paused;
    }

    @Override
    public final ActivityObservable buildStream(final Object input) {
        final Optional maybeOrder = (Optional) input;

        // With no order, nothing is dispatched and the tracker is left alone; the result is a
        // single entry of two nulls followed by EtaStateRunnable with argument 0.
        if (!maybeOrder.isPresent()) {
            return ActivityObservable.of(new MapEntry(null, null)).then(new EtaStateRunnable(this, 0));
        }

        final OrderDetails details = (OrderDetails) maybeOrder.get();
        // The session is read from the registry behind the store, so each build uses the session
        // current at that moment.
        final SessionController session = ((HandlerRegistryAdapter) ((HitSettingsHandler) store.target).target).registry.session;

        // Remove the active requests with id 917 from the tracker
        final RequestTracker lock = session.tracker;
        // The list is created only on the first match, so no allocation happens when nothing
        // matches.
        List removed;
        synchronized (lock) {
            removed = null;
            final Iterator iterator = ((RequestQueue) lock.pending).iterator();
            while (iterator.hasNext()) {
                final PendingRequest sync = (PendingRequest) iterator.next();
                // Both conditions must hold: a request with id 917 that is no longer active stays
                // in the queue.
                if (sync.request.getId() == 917 && sync.isActive()) {
                    // Removal goes through the iterator, so the queue shrinks while it is being
                    // walked.
                    iterator.remove();
                    if (removed == null) {
                        removed = new LinkedList();
                    }
                    removed.add(sync);
                }
            }
            // With no matches the shared empty list is used, so the forEach calls below do
            // nothing.
            if (removed == null) removed = Collections.EMPTY_LIST;
            // Each removed request is handed to SwitchConsumer while the tracker lock is still
            // held.
            removed.forEach(new SwitchConsumer(lock, 5));
        }

        // This second pass runs outside the lock and only when at least one request was removed,
        // each through one shared RequestNotifier.
        if (!removed.isEmpty()) {
            final RequestNotifier rescheduler = new RequestNotifier(1);
            removed.forEach(new RequestConsumer(rescheduler, 0));
        }

        // Deep-clone the order details
        final OrderDetails orderCopy = new OrderDetails();

        // Waypoints
        if (details.waypoints != null) {
            // A null list in the source stays null in the copy rather than becoming empty; the
            // same holds for every list below.
            orderCopy.waypoints = new ArrayList(details.waypoints.size());
            for (final Object wp : details.waypoints) {
                orderCopy.waypoints.add(((Waypoint) wp).copy());
            }
        }
        // Scalar and string fields are assigned directly, so the copy shares those values with the
        // original.
        orderCopy.tariffId = details.tariffId;
        if (details.stops != null) {
            orderCopy.stops = new ArrayList(details.stops.size());
            for (final Object p : details.stops) {
                orderCopy.stops.add(((Address2) p).copy());
            }
        }
        if (details.options != null) {
            // Options and vehicle groups get a new list with the same element objects, unlike
            // stops and waypoints, whose elements are copied one by one.
            orderCopy.options = new ArrayList(details.options);
        }
        orderCopy.comment = details.comment;
        orderCopy.paymentType = details.paymentType;
        orderCopy.scheduled = details.scheduled;
        if (details.vehicleGroups != null) {
            orderCopy.vehicleGroups = new ArrayList(details.vehicleGroups);
        }
        if (details.extraStops != null) {
            orderCopy.extraStops = new ArrayList(details.extraStops.size());
            for (final Object v : details.extraStops) {
                orderCopy.extraStops.add(((Address2) v).copy());
            }
        }
        orderCopy.passengerCount = details.passengerCount;
        if (details.pickup != null) {
            orderCopy.pickup = details.pickup.copy();
        }
        orderCopy.childSeats = details.childSeats;
        orderCopy.luggage = details.luggage;
        if (details.contact != null) {
            // ContactInfo, TimeWindow, Range and OrderSettings are rebuilt field by field instead
            // of through a copy method.
            final ContactInfo g = new ContactInfo();
            g.name = details.contact.name;
            g.phone = details.contact.phone;
            orderCopy.contact = g;
        }
        orderCopy.promoCode = details.promoCode;
        orderCopy.price = details.price;
        if (details.destination != null) {
            orderCopy.destination = details.destination.copy();
        }
        if (details.timeWindow != null) {
            final TimeWindow x = new TimeWindow();
            x.from = details.timeWindow.from;
            x.to = details.timeWindow.to;
            x.days = details.timeWindow.days;
            x.zone = details.timeWindow.zone;
            orderCopy.timeWindow = x;
        }
        if (details.meetingPoint != null) {
            orderCopy.meetingPoint = details.meetingPoint.copy();
        }
        orderCopy.notes = details.notes;
        orderCopy.priority = details.priority;
        orderCopy.tips = details.tips;
        if (details.range != null) {
            final Range w = new Range();
            w.min = details.range.min;
            w.max = details.range.max;
            orderCopy.range = w;
        }
        if (details.payments != null) {
            orderCopy.payments = new ArrayList(details.payments.size());
            for (final Object pb : details.payments) {
                final ArrayList u0 = orderCopy.payments;
                final OrderPayment pa = new OrderPayment();
                pa.amount = ((OrderPayment) pb).amount;
                pa.currency = ((OrderPayment) pb).currency;
                pa.type = ((OrderPayment) pb).type;
                if (((OrderPayment) pb).legs != null) {
                    pa.legs = new ArrayList(((OrderPayment) pb).legs.size());
                    for (final Object leg : ((OrderPayment) pb).legs) {
                        final List d1 = pa.legs;
                        final RouteLeg rl = new RouteLeg();
                        rl.route = ((RouteLeg) leg).route;
                        rl.duration = ((RouteLeg) leg).duration;
                        rl.distance = ((RouteLeg) leg).distance;
                        d1.add(rl);
                    }
                }
                pa.total = ((OrderPayment) pb).total;
                u0.add(pa);
            }
        }
        // Documents
        if (details.documents != null) {
            orderCopy.documents = new ArrayList(details.documents.size());
            for (final Object doc : details.documents) {
                orderCopy.documents.add(((CompanyDocument) doc).copy());
            }
        }
        orderCopy.corporate = details.corporate;
        orderCopy.costCenter = details.costCenter;
        // Address lists and method lists
        if (details.favoriteAddresses != null) {
            orderCopy.favoriteAddresses = new ArrayList(details.favoriteAddresses.size());
            for (final Object a : details.favoriteAddresses) {
                orderCopy.favoriteAddresses.add(((Address2) a).copy());
            }
        }
        if (details.recentAddresses != null) {
            orderCopy.recentAddresses = new ArrayList(details.recentAddresses.size());
            for (final Object a : details.recentAddresses) {
                orderCopy.recentAddresses.add(((Address2) a).copy());
            }
        }
        orderCopy.requestId = details.requestId;
        if (details.paymentMethods != null) {
            orderCopy.paymentMethods = new ArrayList(details.paymentMethods.size());
            for (final Object m : details.paymentMethods) {
                orderCopy.paymentMethods.add(((PaymentMethod2) m).copy());
            }
        }
        if (details.settings != null) {
            final OrderSettings settingsCopy = new OrderSettings();
            settingsCopy.flags = details.settings.flags;
            orderCopy.settings = settingsCopy;
        }
        orderCopy.source = details.source;
        orderCopy.version = details.version;
        if (details.fare != null) {
            orderCopy.fare = details.fare.copy();
        }

        // The copied payment amounts are not sent with the request
        orderCopy.payments = null;

        // The request carries only the copy; the original details object is what gets paired with
        // the answer in syncResult.
        final SearchDriversRequest request = new SearchDriversRequest();
        request.order = orderCopy;

        // The response is passed through ObservableDoOnEach with ActionMapper as a per-item stage,
        // then mapped with a Dispatcher, each step wrapped by d_2.o.
        final Observable response = session.dispatchRequest(request);
        final ActionMapper parseStage = new ActionMapper(session, 1);
        final Observable afterParse = com.bumptech.glide.d_2.o(
                new ObservableDoOnEach(response, parseStage, new Dispatcher(13), new CompletionHandler(1))
        );
        final Observable afterVerify = com.bumptech.glide.d_2.o(
                new ObservableMap(afterParse, new Dispatcher(26), 1)
        );

        // The entry of two nulls is the same first item as in the empty-order case, but followed
        // by EtaStateRunnable with argument 1.
        final ActivityObservable activityObs = ActivityObservable.of(new MapEntry(null, null))
                .then(new EtaStateRunnable(this, 1));

        // If afterVerify produces nothing, Optional.empty() is used instead, so the entry becomes
        // (null, details) rather than the stream ending empty.
        final Observable syncResult = com.bumptech.glide.d_2.o(
                new SingleMapper(
                        afterVerify.orElse(Optional.empty()),
                        // The answer (its quote, or null) paired with the original details, as SwitchAdapter 5 reads it.
                        (java.util.function.Function<Object, Object>) result -> new MapEntry(((Optional) result).orElse(null), details),
                        1
                )
        ).toObservable();

        // Each paired entry is flat-mapped through EtaDriversHandler; a second, separate handler
        // instance is used for the Transform step below.
        final EtaDriversHandler driversHandler = new EtaDriversHandler(this);
        final ActivityObservable merged = com.bumptech.glide.d_2.o(
                new ObservableFlatMap(syncResult, driversHandler, 1)
        ).asStream();

        final EtaDriversHandler preprocessHandler = new EtaDriversHandler(this);
        final ActivityObservable mapped = com.bumptech.glide.d_2.p(
                new Transform(merged, preprocessHandler, 4)
        );

        // concat puts the initial null entry before any result of the request, so subscribers see
        // it first.
        return ActivityObservable.concat(activityObs, mapped);
    }

    /**
     * Always returns true, so two equal entries in a row still count as a change; the casts have
     * no effect on the result.
     */
    @Override
    public final boolean isChanged(final Object current, final Object previous) {
        final MapEntry newEntry = (MapEntry) current;
        final MapEntry oldEntry = (MapEntry) previous;
        return true;
    }
}

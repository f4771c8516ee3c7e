package app.order.draft;

import java.util.Collections;
import java.util.Optional;
import java.util.function.Supplier;

import app.order.extras.OrderComment;
import app.properties.Properties.Property;
import app.waypoints.Waypoints;
import subjects.ValueSubject;

/**
 * The order the passenger is putting together, made from a catalog item: its route, chosen service
 * class and payment methods, pickup time, options, comment, discounts and warnings, each observable.
 * The ride order screen changes it through update and reads the streams the server side fills
 * (pickup ETA, tariff info, service classes, catalog).
 */
public class OrderDraft {
    public final Object catalogItem;
    public final Object repository;
    public final String name;

    public Waypoints waypoints = new Waypoints();
    public OrderComment comment;
    public final ValueSubject pickupEta = ValueSubject.create();
    public final ValueSubject tariffInfo = ValueSubject.create();
    /** An Optional of the chosen service class. */
    public final Property serviceClass = new Property(Optional.empty());
    /** The chosen payment methods. */
    public final Property paymentMethods = new Property(Collections.emptyList());
    /** The pickup time in epoch milliseconds, or null for now. */
    public final Property pickupTime = new Property(null);
    public final Property options = new Property(Collections.emptyList());
    public final Property catalog;
    public final Property discounts = new Property(Collections.emptyList());
    public final Property warnings = new Property(Collections.emptyList());
    public final Property cardTariffs = new Property(Collections.emptyList());
    /** The voucher that applies at the chosen pickup time: its changes are (voucher, time) entries. */
    public final TimeState timeState = new TimeState();
    /** Supplies the stream of service classes on offer. */
    public Supplier<?> serviceClassesSource = ValueSubject::create;

    public OrderDraft(Object catalogItem, Object repository, String name) {
        this.catalogItem = catalogItem;
        this.repository = repository;
        this.name = name;
        this.catalog = new Property(catalogItem);
    }

    /**
     * Applies a change from the ride order screen, an androidx.fragment.app.f_2 of kind 28 that
     * carries the service class (b) and the payment method (c); null values clear them.
     */
    public void update(androidx.fragment.app.f_2 change) {
        serviceClass.set(Optional.ofNullable(change.b));
        paymentMethods.set(change.c != null ? Collections.singletonList(change.c) : Collections.emptyList());
    }

    /** A stream of the order's time-bound state. */
    public static final class TimeState {
        public final ValueSubject subject = ValueSubject.create();
        public final w50.l changes = w50.l.wrapStream(subject);
    }

    /** Empties the tariffs that the chosen card allows. */
    public void resetCardTariffs() {
        cardTariffs.set(Collections.emptyList());
    }
}

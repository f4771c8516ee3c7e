package app.order2;

import app.layout.TensorUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import app.api.TripSummary;
import app.api.OrderInfo;
import app.api.Tariff;
import app.api.Payment;
import app.api.Estimation;
import app.api.OrderDetails;
import app.message.ContactInfo;
import app.api.OrderHistory;
import app.api.Company;
import app.api.OrderEvent;
import app.api.PaymentStatus;
import app.api.DriverSession;
import api.ExtraCharge;
import app.api.FeeType;
import app.api.TripState;
import app.api.VehicleType;
import app.api.OrderRequest;

import app.util3.CollectionUtils;
import app.util3.DurationUtils;
import app.util3.MoneyUtils;

import app.protocol.ProtocolMessage;

import app.fare2.RideUtils;

import entries.BaseResult;
import app.order.Order;
import entries.Note;

import app.message.Address2;
import app.message.Money;
import app.message.Waypoint;

import subjects.ValueSubject;
import app.streams.Stream2;

import app.timesync.TimeSyncer;

import reactive.ActivityObservable;

import app.tasks.TaskDispatcher;

import app.notifications.OrderNotificationTracker;

import app.signal.Signal;

import app.text.TransportTypes;

import app.display.DisplayInfo;

/**
 * Read-only view over the OrderRequest held in message. Every getter reads the current message, so
 * values change after each updateOrder call.
 */
public final class PassengerOrder extends BaseResult implements FailureInfo {
    // Latest Optional<OrderDetails>.
    public final ValueSubject infoSubject = ValueSubject.create();
    public final Stream2<Signal> eventSubject = new Stream2<>();
    public boolean closed;
    public final TimeSyncer priceFormatter;
    public Note paymentInfo;
    public TaskDispatcher pendingAction;

    /**
     * A null request skips both steps, so message keeps whatever BaseResult gives it and
     * paymentInfo stays null.
     */
    public PassengerOrder(TimeSyncer timeSyncer, OrderRequest orderRequest) {
        priceFormatter = timeSyncer;
        if (orderRequest != null) {
            // updateOrder runs before paymentInfo is assigned, so anything it notifies sees
            // paymentInfo as null.
            updateOrder(orderRequest);
        }
        if (orderRequest != null) {
            DriverSession companyDriver = orderRequest.driverSession;
            if (companyDriver != null) {
                paymentInfo = new Note(companyDriver);
            }
        }
    }

    /**
     * Returns the trip total only when the status is CANCELLED_NO_PASSENGER, a summary, tariff and
     * total exist, and the tariff lists a CANCELLATION fee. In every other case it returns null.
     */
    public final Money getCancellationFee() {
        if (!TripState.CANCELLED_NO_PASSENGER.equals(getOrderStatus())) {
            return null;
        }
        TripSummary tripSummary = getOrderDetails().summary;
        Tariff tariff = getOrderDetails().tariff;
        if (tripSummary == null || tariff == null) {
            return null;
        }
        Money money = tripSummary.totalCost;
        if (money == null) {
            return null;
        }
        // Any matching fee is enough; the fee's own amount is not read.
        for (ExtraCharge fee : (List<ExtraCharge>) tariff.fees) {
            if (fee.type.equals(FeeType.CANCELLATION)) {
                return money;
            }
        }
        return null;
    }

    /** A cancel the server completed finishes the order: it closes. */
    @Override
    public final void finish() {
        super.finish();
        close();
    }

    /**
     * Marks the order closed and clears the notification of any pending dispatcher, using the
     * dispatcher's tag as the key.
     */
    public final void close() {
        closed = true;
        TaskDispatcher closeable = pendingAction;
        if (closeable != null) {
            OrderNotificationTracker alert = (OrderNotificationTracker) closeable.holder;
            String amount = (String) closeable.arg1;
            PassengerOrder language = (PassengerOrder) closeable.arg2;
            alert.clearNotification(amount);
            // The back-reference is cleared only while it still points at this dispatcher, so a
            // dispatcher assigned later is kept.
            if (language.pendingAction == closeable) {
                language.pendingAction = null;
            }
        }
    }

    /**
     * Prefers the converted start time. It falls back to the last STARTED-group event plus the
     * estimated duration. For example, an event at 1000000 plus a duration of 600000 gives
     * 1600000. It returns null when neither source is available.
     */
    public final Long getEstimatedArrival() {
        long j = 0;
        if (hasStartTime()) {
            j = priceFormatter.toLocalTime(getStartTime());
        }
        // Also covers a conversion that yields zero or less, not only a missing start time.
        if (j > 0) {
            return j;
        }
        Long timestamp = toTimestamp(findAssignment(TripState.STARTED, false));
        if (timestamp != null) {
            Estimation estimation = getOrderDetails().estimation;
            if (estimation != null) {
                return timestamp + estimation.arriveTime;
            }
        }
        return null;
    }

    public final Company getCustomer() {
        return ((OrderRequest) message).company;
    }

    /** The order's details as the trip screen reads them (the same as getOrderDetails). */
    public final OrderInfo details() {
        return getOrderDetails();
    }

    /** Chat with the driver is open for the order (its details have a chat), as the trip screen reads it. */
    public final boolean isChatAvailable() {
        OrderInfo details = getOrderDetails();
        return details != null && details.getChatEnabled();
    }

    /**
     * The assigned driver as the trip screen shows it, built from the order's driver session; null
     * before a driver is assigned. The session carries the driver's name, car, photo and location only, so
     * the phone stays null and the rating 0.
     */
    public final DriverInfo getDriverInfo() {
        DriverSession driverSession = ((OrderRequest) message).driverSession;
        if (driverSession == null) {
            return null;
        }
        app.api.Driver driver = driverSession.info != null ? driverSession.info : new app.api.Driver();
        app.api.Car car = driver.car;
        return new DriverInfo(new DriverInfo.Driver(driver.name, driver.imageUrl, 0f,
                car == null ? null : new DriverInfo.Vehicle(car.model, car.color, car.plate, null)), null,
                new app.model.DriverPosition(driverSession.location));
    }

    /** How the order is paid: the payment type of its details, or null before there are details. */
    public final app.api.AccountType paymentMethod() {
        OrderDetails route = getOrderDetails().details;
        return route != null ? route.paymentType : null;
    }

    /** The locations of the route's waypoints in order (null where a waypoint has none); null without a route. */
    public final ArrayList routeLocations() {
        OrderDetails route = getOrderDetails().details;
        if (route == null) {
            return null;
        }
        ArrayList locations = new ArrayList();
        for (int i = 0; i < route.getWaypointCount(); i++) {
            locations.add(route.getWaypoint(i).location);
        }
        return locations;
    }

    /**
     * Statuses in DISPLAY_BY_TARIFF follow the tariff's showInfo flag. Any other status is shown
     * only when it is accepted. When hidden, every field is false or null.
     */
    public final DisplayInfo getDisplayInfo() {
        String noteText;
        OrderInfo orderDetail = getOrderDetails();
        Note note = paymentInfo;
        if (note != null) {
            noteText = note.getText();
        } else {
            noteText = null;
        }
        boolean show;
        if (TransportTypes.DISPLAY_BY_TARIFF.contains(orderDetail.state)) {
            show = orderDetail.tariff.showInfo;
        } else {
            show = TransportTypes.ACCEPTED.contains(orderDetail.state);
        }
        if (show) {
            String str = CollectionUtils.normalize(noteText);
            // The first flag is true only when the normalized note has text.
            return new DisplayInfo(CollectionUtils.hasText(str), orderDetail.showDetails, str);
        }
        return new DisplayInfo(false, false, null);
    }

    /**
     * Local time of the newest history event. The size check keeps fromEnd away from a null or
     * empty list.
     */
    @Override
    public final long getLastEventTime() {
        ArrayList arrayList = getOrderDetails().history.events;
        Long timestamp = toTimestamp((OrderEvent) (arrayList != null && arrayList.size() > 0 ? TensorUtils.fromEnd(1, arrayList) : null));
        return timestamp != null ? timestamp : 0;
    }

    /**
     * Reads details.startTime; 0 means there are no details, and hasStartTime treats anything up to 0
     * as absent.
     */
    @Override
    public final long getStartTime() {
        if (getOrderDetails().details != null) {
            return getOrderDetails().details.startTime;
        }
        return 0;
    }

    /**
     * One location per waypoint, in waypoint order. Returns null, not an empty list, when there
     * are no details or no waypoint list.
     */
    public final ArrayList getStopIds() {
        ArrayList arrayList;
        OrderDetails pushEvent = getOrderDetails().details;
        ArrayList arrayList2 = null;
        if (pushEvent != null) {
            arrayList = pushEvent.waypoints;
        } else {
            arrayList = null;
        }
        if (arrayList != null) {
            arrayList2 = new ArrayList(arrayList.size());
            for (Waypoint nextAction : (ArrayList<Waypoint>) arrayList) {
                arrayList2.add(nextAction.location);
            }
        }
        return arrayList2;
    }

    @Override
    public final ActivityObservable getEvents() {
        return eventSubject;
    }

    @Override
    public final Address2 getId() {
        return getOrderDetails().id;
    }

    @Override
    public final boolean isPending() {
        return !TransportTypes.CLOSED.contains(getOrderStatus());
    }

    /**
     * Always false for this order type.
     */
    @Override
    public final boolean isPrepaid() {
        return false;
    }

    public final VehicleType getVehicleInfo() {
        OrderDetails orderDetails = getOrderDetails().details;
        if (orderDetails != null) {
            return orderDetails.vehicleType;
        }
        return null;
    }

    /**
     * The preorder's pickup time: the order's start time (details.startTime, as getStartTime reads it)
     * in local time, as getEstimatedArrival converts it.
     */
    public final long getDateTime() {
        return priceFormatter.toLocalTime(getStartTime());
    }

    public final boolean hasStartTime() {
        if (getStartTime() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isInProgress() {
        return TransportTypes.IN_PROGRESS.contains(getOrderStatus());
    }

    @Override
    public final boolean isOpen() {
        return TransportTypes.OPEN.contains(getOrderStatus());
    }

    public final ArrayList getVehicleList() {
        return ((OrderRequest) message).vehicles;
    }

    /**
     * The message is replaced before either stream emits, so subscribers read the new data. The
     * details go out first, then the bare change signal.
     */
    @Override
    public final void updateOrder(ProtocolMessage orderMessage) {
        message = orderMessage;
        OrderDetails details = getOrderDetails().details;
        infoSubject.onNext(Optional.ofNullable(details));
        eventSubject.onNext(Signal.INSTANCE);
    }

    @Override
    public final long getTimestamp() {
        return getOrderDetails().history.timestamp;
    }

    @Override
    public final boolean isAccepted() {
        return TransportTypes.ACCEPTED.contains(getOrderStatus());
    }

    public final Address2 getDriverId() {
        OrderDetails pushEvent = getOrderDetails().details;
        if (pushEvent != null) {
            return pushEvent.driverId;
        }
        return null;
    }

    @Override
    public final Long getExpiry() {
        return getOrderDetails().history.expiry;
    }

    /**
     * Despite its name, returns the history's payments list. That is the live list when present,
     * otherwise a new empty one, so the result is never null.
     */
    public final ArrayList getWaypoints() {
        ArrayList arrayList = getOrderDetails().history.payments;
        if (arrayList != null) {
            return arrayList;
        }
        return new ArrayList();
    }

    /** What the trip screen heads: the order's id. */
    public final Object header() {
        return getOrderDetails().id;
    }

    /** The id of the coupon applied to the order (the trip screen looks it up and sends it with a tip), or null. */
    public final Address2 linkedOrderId() {
        return getOrderDetails().couponId;
    }

    /** The tip set on the order in percent of its price (the order's tips, as the server keeps it); 0 without one. */
    public final double tipAmount() {
        return getOrderDetails().tips;
    }

    /** Forgets the order's pickup, so a new order is started from a pickup picked again. */
    public final void resetPickup() {
        OrderDetails route = getOrderDetails().details;
        if (route != null) {
            route.pickup = null;
        }
    }

    /** The order in two lines, as the cancel screen's notice of a cancelled order names it. */
    public static final class Summary {
        public final String title;
        public final String subtitle;

        public Summary(String title, String subtitle) {
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    /** The order's route in short: its first stop's name (title) and its last one's (subtitle; null with one stop). */
    public final Summary getSummary() {
        OrderDetails route = getOrderDetails().details;
        int count = route == null ? 0 : route.getWaypointCount();
        return new Summary(count > 0 ? route.getWaypoint(0).displayName : null,
                count > 1 ? route.getWaypoint(count - 1).displayName : null);
    }

    public final Waypoint getFirstLocation() {
        OrderDetails pushEvent = getOrderDetails().details;
        if (pushEvent == null || pushEvent.getWaypointCount() <= 0) {
            return null;
        }
        return pushEvent.getWaypoint(0);
    }

    /**
     * The cards the order may be paid with when its card is missing; the order's messages in this version
     * name none, so the list is empty (and a card payment falls back to cash).
     */
    public final ArrayList getAcceptedCards() {
        return new ArrayList();
    }

    public final Money getTripCost() {
        if (getOrderDetails().summary != null) {
            return getOrderDetails().summary.tripCost;
        }
        return null;
    }

    public final Money getTotalCost() {
        if (getOrderDetails().summary != null) {
            return getOrderDetails().summary.totalCost;
        }
        return null;
    }

    /** The trip's final cost: the summary's total cost (read first, as getTotalCost). */
    public final Money getFinalCost() {
        return getTotalCost();
    }

    /** The trip's price as the trip-complete screen shows it: its final cost. */
    public final Money getPrice() {
        return getFinalCost();
    }

    /** The breakdown of the trip's price: the order's summary (fare, paid, extras), or null when there is none. */
    public final Object getPriceDetails() {
        return getOrderDetails().summary;
    }

    /** The cost before the trip is settled: the summary's trip cost (as getTripCost). */
    public final Money getEstimatedCost() {
        return getTripCost();
    }

    /**
     * Last payment in history order, or null when there are none.
     */
    public final Payment getLastPayment() {
        OrderHistory orderTotal = getOrderDetails().history;
        ArrayList arrayList = orderTotal.payments;
        int size = 0;
        if (arrayList == null) {
            size = 0;
        } else {
            size = arrayList.size();
        }
        if (size <= 0) {
            return null;
        }
        OrderHistory orderTotal2 = getOrderDetails().history;
        int size2 = size - 1;
        ArrayList arrayList2 = orderTotal2.payments;
        if (arrayList2 != null) {
            return (Payment) arrayList2.get(size2);
        }
        return null;
    }

    @Override
    public final String toString() {
        return RideUtils.concat("PassengerOrder{message=", String.valueOf(message), "}");
    }

    public final OrderEvent getLastAssignment() {
        TripState orderStatus = getOrderStatus();
        if (TransportTypes.WITH_EVENT.contains(orderStatus)) {
            return findAssignment(orderStatus, false);
        }
        return null;
    }

    /**
     * A null event gives null rather than a converted time.
     */
    public final Long toTimestamp(OrderEvent waypoint) {
        if (waypoint != null) {
            return Long.valueOf(priceFormatter.toLocalTime(waypoint.timestamp));
        }
        return null;
    }

    /**
     * Assumes message is an OrderRequest; any other message type throws ClassCastException.
     */
    public final OrderInfo getOrderDetails() {
        return ((OrderRequest) message).order;
    }

    /**
     * Finds the history event whose grouped state equals tripState. With z true it returns the
     * first match, otherwise the last. Returns null if none match.
     */
    public final OrderEvent findAssignment(TripState tripState, boolean z) {
        List list = getOrderDetails().history.events;
        OrderEvent pushEvent = null;
        // A missing event list is treated as empty.
        for (OrderEvent orderEvent : (List<OrderEvent>) (list == null ? Collections.EMPTY_LIST : list)) {
            TripState status = orderEvent.status;
            TripState assignment = status;
            // Detailed states are grouped under the main state they belong to
            switch (status.ordinal()) {
                // These cases are TripState ordinals, so reordering or inserting enum constants
                // silently changes the grouping.
                case 14:
                case 15:
                case 16:
                case 17:
                    assignment = TripState.SEARCH;
                    break;
                case 3:
                    assignment = TripState.CANCELLED_NO_PASSENGER;
                    break;
                case 6:
                    assignment = TripState.CANCELLED_DRIVER_OFFLINE;
                    break;
                case 9:
                    assignment = TripState.CANCELLED_SEARCH_EXCEEDED;
                    break;
                case 19:
                    assignment = TripState.STARTED;
                    break;
                case 22:
                case 23:
                    assignment = TripState.ARRIVED;
                    break;
                default:
                    break;
            }
            if (assignment == tripState) {
                if (z) {
                    return orderEvent;
                }
                pushEvent = orderEvent;
            }
        }
        return pushEvent;
    }

    /**
     * Null only when the order info itself is missing.
     */
    public final TripState getOrderStatus() {
        OrderInfo orderDetails = getOrderDetails();
        if (orderDetails != null) {
            return orderDetails.state;
        }
        return null;
    }

    /** The order's contact, from its details; null when the order has no details. */
    public final ContactInfo getContactInfo() {
        OrderDetails details = getOrderDetails().details;
        return details != null ? details.contact : null;
    }

    public final double getDistance() {
        OrderDetails pushEvent = getOrderDetails().details;
        if (pushEvent != null) {
            return pushEvent.distance;
        }
        return 0.0;
    }

    /**
     * Sums only PAID payments. Returns null, not zero, when no payment is paid.
     */
    public final Money getTotalPaid() {
        List list = getOrderDetails().history.payments;
        Money total = null;
        List list2 = list == null ? Collections.EMPTY_LIST : list;
        for (Payment payment : (List<Payment>) list2) {
            if (payment.paymentStatus == PaymentStatus.PAID) {
                total = MoneyUtils.add(total, payment.money);
            }
        }
        return total;
    }

    /**
     * Time from the start time to details.endTime, or to 0 when details are missing. Returns 0
     * when there is no start time.
     */
    public final long getWaitingTime() {
        long currentTimeMillis;
        if (hasStartTime()) {
            long startTime = getStartTime();
            OrderDetails orderDetails = getOrderDetails().details;
            if (orderDetails != null) {
                currentTimeMillis = orderDetails.endTime;
            } else {
                currentTimeMillis = 0;
            }
            return DurationUtils.between(startTime, currentTimeMillis);
        }
        return 0;
    }
}

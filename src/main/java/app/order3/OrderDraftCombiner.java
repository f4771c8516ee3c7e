package app.order3;

import app.api.OrderDetails;
import app.message.Money;
import app.message.Waypoint;
import app.pickup.TimeSlot;
import app.ui.pickup.PickupWaypointState;
import app.vehicle.VehicleSelection;

import io.reactivex.rxjava3.functions.Function6;
import io.reactivex.rxjava3.functions.Function7;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Builds the order draft from the latest values of the order's steps, in two levels as
 * CreateOrderStream combines them: the seven route and selection values into a draft, then the
 * draft with the five remaining values into the finished details. Each call builds a new
 * OrderDetails, so a value already handed downstream is never changed. The fields are those
 * start() reads from the details it is given, the payment step's list set as the payment methods.
 */
public final class OrderDraftCombiner implements
        Function7<Object, Object, Object, Object, Object, Object, Object, Object>,
        Function6<Object, Object, Object, Object, Object, Object, Object> {

    /**
     * Pickup, drop-off waypoints, passenger count, service class, payment methods (the picked one,
     * as the payment screen's batch publishes it), checked pickup time and extras. The waypoints are
     * the pickup then the drop-offs, an empty step keeping its position as a null entry. The tariff
     * search takes the draft once it has a pickup time (its start, 0 for as soon as possible), the
     * pickup's address and a payment method (ItemFilterPredicate 17).
     */
    @Override
    public Object apply(Object pickup, Object dropoffs, Object passengers, Object serviceClass, Object stops,
            Object pickupTime, Object extras) {
        OrderDetails draft = new OrderDetails();
        ArrayList waypoints = new ArrayList();
        Waypoint pickupPoint = ((PickupWaypointState) pickup).address;
        waypoints.add(pickupPoint);
        draft.deliveryAddress = pickupPoint != null ? pickupPoint.address : null;
        for (Object dropoff : (List) dropoffs) {
            waypoints.add(((PickupWaypointState) dropoff).address);
        }
        draft.waypoints = waypoints;
        // An empty count is sent as 0, as start() reads 0 or less as not chosen.
        draft.passengers = (Integer) ((Optional) passengers).orElse(0);
        VehicleSelection selection = (VehicleSelection) ((Optional) serviceClass).orElse(null);
        if (selection != null) {
            draft.vehicleType = selection.vehicleType;
            draft.updateMode = selection.updateMode;
        }
        // start() seeds this step from the details' stops; the drivers search (TripSyncer) copies
        // it as the payment methods, and the stops it copies as ids.
        draft.paymentMethods = new ArrayList((List) stops);
        draft.items = draft.paymentMethods;
        TimeSlot slot = (TimeSlot) ((Optional) pickupTime).orElse(null);
        if (slot != null) {
            draft.startTime = slot.start;
            draft.endTime = slot.end;
            draft.zoneId = slot.timeZone;
            draft.orderDate = slot.start;
        }
        draft.extras = new ArrayList((List) extras);
        return draft;
    }

    /** The draft with the promo code, the bonus, the taxi options, the documents and the notes. */
    @Override
    public Object apply(Object draft, Object promoCode, Object bonus, Object services, Object documents,
            Object notes) {
        OrderDetails route = (OrderDetails) draft;
        OrderDetails details = new OrderDetails();
        details.waypoints = route.waypoints;
        details.passengers = route.passengers;
        details.vehicleType = route.vehicleType;
        details.updateMode = route.updateMode;
        details.paymentMethods = route.paymentMethods;
        details.items = route.items;
        details.orderDate = route.orderDate;
        details.deliveryAddress = route.deliveryAddress;
        details.startTime = route.startTime;
        details.endTime = route.endTime;
        details.zoneId = route.zoneId;
        details.extras = route.extras;
        details.promoCode = (String) ((Optional) promoCode).orElse(null);
        details.bonusAmount = (Money) ((Optional) bonus).orElse(null);
        details.services = new ArrayList((List) services);
        details.documents = new ArrayList((List) documents);
        details.notes = new ArrayList((List) notes);
        return details;
    }
}

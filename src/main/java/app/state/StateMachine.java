/*
 * Tracks one order-form value per instance, with variant choosing how values are compared and
 * which state name describeState gives; StateHolder.publish calls both. Variants 0 to 11 map a
 * single presence or emptiness test to two or three names, and the default branch summarizes a
 * list of pickup waypoints.
 */
package app.state;

import app.action.CombineFunction;
import app.order.state.StateCoordinator;
import app.order.tracking.ResultMapper;
import app.ui.pickup.PickupWaypointState;
import app.util3.CollectionUtils;
import app.util3.GeoUtils;
import app.checks.Checks;
import app.collections.Lists;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public final class StateMachine extends StateHolder {

    // selects which kind of value this holder tracks
    public final int variant;

    public StateMachine(StateCoordinator coordinator, int i) {
        super(coordinator);
        this.variant = i;
    }

    @Override
    public boolean valuesEqual(Object obj, Object obj2) {
        int i = this.variant;
        switch (i) {
            case 4:
                // Variant 4 ignores order and duplicates: [a, b, a] equals [b, a].
                Set set = new HashSet((List) obj);
                Set set2 = new HashSet((List) obj2);
                return set.equals(set2);
            case 5:
                // Variants 5 and 11 compare element by element, through CombineFunction 8 and 9
                // respectively.
                return CollectionUtils.listsEqualBy((List) obj, (List) obj2, new CombineFunction(8));
            case 7:
                return CollectionUtils.equalsBy((Optional) obj, (Optional) obj2, new ResultMapper(22));
            case 11:
                return CollectionUtils.listsEqualBy((List) obj, (List) obj2, new CombineFunction(9));
            case 12:
                List list = (List) obj;
                List list3 = (List) obj2;
                // Variant 12 compares waypoints position by position; any differing resolved flag
                // or marker state makes the lists unequal.
                if (list.size() != list3.size()) {
                    return false;
                }
                for (int i3 = 0; i3 < list.size(); i3++) {
                    if (((PickupWaypointState) list.get(i3)).resolved != ((PickupWaypointState) list3.get(i3)).resolved || !GeoUtils.sameMarkerState(((PickupWaypointState) list.get(i3)).address, ((PickupWaypointState) list3.get(i3)).address)) {
                        return false;
                    }
                }
                return true;
            default:
                // Other variants fall back to Objects.equals.
                return super.valuesEqual(obj, obj2);
        }
    }

    @Override
    public final String describeState(Object obj) {
        switch (this.variant) {
            case 0:
                // hasItems chooses between the specified and empty names, both here for documents
                // and in variant 11 for wallet merchants.
                return CollectionUtils.hasItems((List) obj) ? "STATE_DOCUMENTS_OK_SPECIFIED" : "STATE_DOCUMENTS_OK_EMPTY";
            case 1:
                return ((Optional) obj).isPresent() ? "STATE_NUMBER_OF_PASSENGER_OK" : "STATE_NUMBER_OF_PASSENGER_OK_EMPTY";
            case 2:
                return ((Optional) obj).isPresent() ? "STATE_ORDER_BONUS_OK_SPECIFIED" : "STATE_ORDER_BONUS_OK_EMPTY";
            case 3:
                return ((Optional) obj).isPresent() ? "STATE_ORDER_NOTES_OK_SPECIFIED" : "STATE_ORDER_NOTES_OK_EMPTY";
            case 4:
                return ((List) obj).isEmpty() ? "STATE_PAYMENT_GATEWAY_IDS_OK_EMPTY" : "STATE_PAYMENT_GATEWAY_IDS_OK_SPECIFIED";
            case 5:
                return ((List) obj).isEmpty() ? "STATE_PAYMENT_METHODS_OK_NOT_SPECIFIED" : "STATE_PAYMENT_METHODS_OK";
            case 6: {
                Long pickupTime = (Long) obj;
                // A null or non-positive time means as soon as possible: 0 gives ASAP and 5 gives
                // FUTURE.
                return pickupTime != null && pickupTime.longValue() > 0L ? "STATE_PICKUP_TIME_LOCAL_OK_FUTURE" : "STATE_PICKUP_TIME_LOCAL_OK_ASAP";
            }
            case 7:
                return ((Optional) obj).isPresent() ? "STATE_SELECT_PICKUP_TIMESTAMP_OK" : "STATE_SELECT_PICKUP_TIMESTAMP_NOT_SELECTED";
            case 8:
                return ((Optional) obj).isPresent() ? "STATE_SERVICE_CLASS_OK" : "STATE_SERVICE_CLASS_OK_NOT_SPECIFIED";
            case 9:
                return ((List) obj).isEmpty() ? "TAXI_OPTIONS_OK_EMPTY" : "TAXI_OPTIONS_OK";
            case 10: {
                Optional decision = (Optional) obj;
                if (!decision.isPresent()) {
                    return "STATE_USER_TRIGGER_NO_DECISION";
                }
                // An absent decision is kept apart from a false one: Optional.of(true) gives
                // CREATE, and Optional.of(false) gives CANCEL.
                return ((Boolean) decision.get()).booleanValue() ? "STATE_USER_TRIGGER_CREATE" : "STATE_USER_TRIGGER_CANCEL";
            }
            case 11:
                return CollectionUtils.hasItems((List) obj) ? "STATE_WALLET_MERCHANTS_OK_SPECIFIED" : "STATE_WALLET_MERCHANTS_OK_EMPTY";
            default: {
                List waypoints = (List) obj;
                ArrayList states = new ArrayList();
                // A resolved waypoint ends the scan at once with a GEOCODING name, so it outranks
                // every other waypoint in the list.
                for (Object item : waypoints) {
                    PickupWaypointState waypoint = (PickupWaypointState) item;
                    String state;
                    if (Checks.isNullOrEmpty(waypoint)) {
                        // An empty waypoint reports GEOCODING_EMPTY only when it is non-null and
                        // resolved; a null waypoint reaching this branch counts as OK_EMPTY.
                        if (waypoint != null && waypoint.resolved) {
                            return "STATE_DROPOFF_WAYPOINTS_GEOCODING_EMPTY";
                        }
                        state = "STATE_DROPOFF_WAYPOINTS_OK_EMPTY";
                    } else {
                        if (waypoint.resolved) {
                            return "STATE_DROPOFF_WAYPOINTS_GEOCODING";
                        }
                        // A non-empty waypoint whose address holds no address text is reported as
                        // OK_WITHOUT_ADDRESS.
                        state = waypoint.address.address != null ? "STATE_DROPOFF_WAYPOINTS_OK" : "STATE_DROPOFF_WAYPOINTS_OK_WITHOUT_ADDRESS";
                    }
                    states.add(state);
                }
                // the state of the last waypoint wins
                if (!states.isEmpty()) {
                    // A filled waypoint with an address followed by an empty one gives OK_EMPTY,
                    // taken from the empty one.
                    return (String) Lists.elementFromEnd(1, states);
                }
                // An empty waypoint list has no last state and reports OK_EMPTY.
                return "STATE_DROPOFF_WAYPOINTS_OK_EMPTY";
            }
        }
    }
}

/*
 * Holds the pickup waypoint's state and tells the base StateHolder how to compare states and how
 * to name them.
 */
package app.ui.pickup;

import app.checks.Checks;

import app.order.state.StateCoordinator;

import app.state.StateHolder;

import app.util3.GeoUtils;

public final class PickupWaypointDiff extends StateHolder {

    public final String emptyState = "STATE_PICKUP_WAYPOINT_EMPTY";
    public final String geocodingEmptyState = "STATE_PICKUP_WAYPOINT_GEOCODING_EMPTY";
    public final String geocodingState = "STATE_PICKUP_WAYPOINT_GEOCODING";
    public final String okState = "STATE_PICKUP_WAYPOINT_OK";
    public final String okWithoutAddressState = "STATE_PICKUP_WAYPOINT_OK_WITHOUT_ADDRESS";

    public PickupWaypointDiff(StateCoordinator observer) {
        super(observer);
        // A state is published during construction, so the holder starts with EMPTY rather than
        // with no state at all.
        publish(PickupWaypointState.EMPTY);
    }

    @Override
    public final boolean valuesEqual(Object obj, Object obj2) {
        PickupWaypointState pickupWaypointState = (PickupWaypointState) obj;
        PickupWaypointState pickupWaypointState2 = (PickupWaypointState) obj2;
        // Two states count as equal when their resolved flags match and GeoUtils.sameMarkerState
        // accepts their waypoints.
        return pickupWaypointState.resolved == pickupWaypointState2.resolved && GeoUtils.sameMarkerState(pickupWaypointState.address, pickupWaypointState2.address);
    }

    @Override
    public final String describeState(Object obj) {
        PickupWaypointState pickupWaypointState = (PickupWaypointState) obj;
        // When Checks.isEmpty reports the state empty, the result is emptyState if the state is
        // null or unresolved, and geocodingEmptyState otherwise. A non-empty, resolved state gives
        // geocodingState. A non-empty, unresolved state gives okState when its waypoint has an
        // address and okWithoutAddressState when it does not.
        return Checks.isEmpty(pickupWaypointState) ? (pickupWaypointState == null || !pickupWaypointState.resolved) ? this.emptyState : this.geocodingEmptyState : !pickupWaypointState.resolved ? pickupWaypointState.address.address != null ? this.okState : this.okWithoutAddressState : this.geocodingState;
    }
}

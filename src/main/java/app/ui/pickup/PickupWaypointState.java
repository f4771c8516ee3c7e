/*
 * Pairs a pickup waypoint with a resolved flag; EMPTY holds no waypoint and false.
 */
package app.ui.pickup;

import app.message.Waypoint;

public final class PickupWaypointState {
    public static final PickupWaypointState EMPTY = new PickupWaypointState(null, false);
    public final Waypoint address;
    public final boolean resolved;

    public PickupWaypointState(Waypoint waypoint, boolean z) {
        this.address = waypoint;
        this.resolved = z;
    }
}

package app.store;

import app.message.Address;
import app.message.Location2;
import app.message.Place;
import app.message.Waypoint;

/**
 * One point of a route being edited. It is resolved when it has no address lookup pending; an
 * unresolved point carries the lookup (pending) and, until the lookup is done, only the query
 * (a PlaceQuery with the label the user picked).
 */
public final class WaypointValue {
    public Object route;
    public final Waypoint waypoint;
    public final Object query;
    public Object pending;
    public Object task;
    public Object cachedValue;
    public boolean resolved;
    public boolean marked;
    /** Whether the point stands for the user's current location (the main screen's pickup). */
    public boolean isCurrentLocation;
    public Address address;
    public String title;
    public String note;
    /** The place the point was picked as, when it came from a place; null otherwise. */
    public Place place;

    public WaypointValue(Object route, Object waypoint, Object pending) {
        this.route = route;
        this.waypoint = waypoint instanceof Waypoint ? (Waypoint) waypoint : null;
        this.query = waypoint instanceof Waypoint ? null : waypoint;
        this.pending = pending;
        this.resolved = pending == null;
        this.address = this.waypoint != null ? this.waypoint.address : null;
    }

    public boolean isResolved() {
        return resolved;
    }

    /** True when the point has neither a waypoint nor a pending query. */
    public boolean isEmpty() {
        return waypoint == null && query == null;
    }

    public Location2 getLocation() {
        return waypoint != null ? waypoint.location : null;
    }

    /** The address details are shown once the point is resolved to an address. */
    public boolean showsDetails() {
        return resolved && address != null;
    }
}

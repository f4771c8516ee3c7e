package app.store;

import app.message.Address;
import app.message.Location2;
import app.message.Place;
import app.message.Waypoint;
import app.tasks3.DeferredAction;
import reactive.ActivityObservable;

import java.util.List;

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
        // A point with a location runs its address look-up (cachedValue while it runs; DeferredAction 27 clears it):
        // the answer fills the address, and once the look-up has ended its route tells its listeners of the point.
        if (this.waypoint != null && pending instanceof ActivityObservable) {
            cachedValue = pending;
            task = ((ActivityObservable) pending).doFinally(this::resolve).doFinally(new DeferredAction(this, 27)::run)
                    .subscribe(this::fill, error -> resolved = true);
        }
    }

    private void fill(Object found) {
        if (found instanceof Address) {
            waypoint.address = address = (Address) found;
        }
        resolved = true;
    }

    private void resolve() {
        int index = resolved && route instanceof Store ? ((List) ((Store) route).second).indexOf(this) : -1;
        if (index >= 0) {
            ((Store) route).notifyListeners(index, this);
        }
    }

    public boolean isResolved() {
        return resolved;
    }

    /** True when no address look-up is running (the order stream reports a point with one as geocoding). */
    public boolean isEmpty() {
        return cachedValue == null;
    }

    public Location2 getLocation() {
        return waypoint != null ? waypoint.location : null;
    }

    /** The address details are shown once the point is resolved to an address. */
    public boolean showsDetails() {
        return resolved && address != null;
    }
}

package route;

import geo.RoutePoint;
import reactive.Observable;

/**
 * One point of the route being built: the point (null for an empty placeholder), the pending
 * lookup of its address (null when none is needed), and whether it stands for the user's
 * current location.
 */
public final class RoutePointItem {
    public final RoutePoints owner;
    public final RoutePoint point;
    public final Observable address;
    public boolean isCurrentLocation;

    public RoutePointItem(RoutePoints owner, RoutePoint point, Observable address) {
        this.owner = owner;
        this.point = point;
        this.address = address;
    }
}

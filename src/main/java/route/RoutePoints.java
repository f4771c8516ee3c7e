package route;

import geo.RoutePoint;
import geoservice.GeoService;
import java.util.ArrayList;

/** The points of the route being built on the main screen, in order (pickup first). */
public final class RoutePoints {
    public final GeoService geoService;
    public final ArrayList<RoutePointItem> points = new ArrayList<>();

    public RoutePoints(GeoService geoService) {
        this.geoService = geoService;
    }

    public void add(RoutePointItem item) {
        points.add(item);
    }

    public RoutePointItem remove(int index) {
        return points.remove(index);
    }

    /** An item of this route for a point that already has its address (no lookup needed). */
    public RoutePointItem createPoint(RoutePoint point) {
        return new RoutePointItem(this, point, null);
    }
}

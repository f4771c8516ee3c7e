package app.map.marker;

import app.route.RouteMarker;
import app.route.RoutePath;

/** Puts route overlays on the map: markers and paths. */
public interface MarkerHandler {
    void addMarker(RouteMarker marker);

    void addPath(RoutePath path);
}

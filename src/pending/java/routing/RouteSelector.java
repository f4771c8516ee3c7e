package routing;

import app.mapview.MapOverlay;
import geo.RouteTarget;

/** Picks the route shown on the map: the chosen destination (null when none) and the overlay that draws it. */
public abstract class RouteSelector {
    public RouteTarget destination;
    public MapOverlay overlay;

    /** Redraws the route; with force even when nothing changed. */
    public abstract void refresh(boolean force);
}

package routing;

import binding.ListenerBinding;
import geo.RouteTarget;

/** Picks the route shown on the map: the chosen destination (null when none) and the overlay that draws it. */
public abstract class RouteSelector {
    /** The overlay of the route: its destination, whether it shows one and the view bound to it (or null). */
    public static class Overlay {
        public RouteTarget destination;
        public boolean hasDestination;
        public ListenerBinding binding;

        public void setDestination(RouteTarget destination) {
            this.destination = destination;
        }
    }

    public RouteTarget destination;
    public Overlay overlay;

    /** Redraws the route; with force even when nothing changed. */
    public abstract void refresh(boolean force);
}

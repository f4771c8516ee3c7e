package route;

/** Defaults of a route built from a ride. */
public final class RouteDefaults {
    /** The index of the route picked when the ride names none. */
    public static final int DEFAULT_INDEX = 0;

    private RouteDefaults() {
    }
}

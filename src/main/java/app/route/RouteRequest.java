package app.route;

/**
 * A request to follow a route with its argument (for CALL_PHONE, the number to call).
 */
public final class RouteRequest {
    public final Route route;
    public final String argument;

    public RouteRequest(Route route, String argument) {
        this.route = route;
        this.argument = argument;
    }
}

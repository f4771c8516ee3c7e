package app.route;

import app.message.Route;

/**
 * A route from the server as the screens list it.
 */
public final class RouteModel {
    public final Route route;

    public RouteModel(Route route) {
        this.route = route;
    }
}

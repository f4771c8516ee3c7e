package app.api;

import app.message.Route;
import java.util.List;

/** The server's answer to a route request: the route variants found (null when it failed). */
public final class RoutesResponse {
    public List<Route> routes;
}

package app.routing;

import app.directionsapi.DirectionsApi;

/** The client that plans routes: the directions service it asks. */
public final class RouteClient {
    public final DirectionsApi service;

    public RouteClient(DirectionsApi service) {
        this.service = service;
    }
}

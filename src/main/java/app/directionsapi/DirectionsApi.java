package app.directionsapi;

import app.api.DirectionsRequest;

/** The directions service's API: the route for a request, as a single result. */
public interface DirectionsApi {
    reactive.Single getDirections(DirectionsRequest request);
}

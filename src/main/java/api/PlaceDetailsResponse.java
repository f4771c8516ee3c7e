package api;

import app.message.Waypoint;

/** The details of a place, missing when the service has none. */
public class PlaceDetailsResponse {
    public Waypoint details;
}

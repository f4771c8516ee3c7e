package api;

import geo.PlaceDetails;

/** The details of a place, missing when the service has none. */
public class PlaceDetailsResponse {
    public PlaceDetails details;
}

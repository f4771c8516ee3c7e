package api;

import geo.PlaceRef;

/** Asks the place service for the full data of one place. */
public class PlaceLookupRequest {
    public PlaceRef place;
}

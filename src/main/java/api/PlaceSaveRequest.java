package api;

import geo.PlaceRef;

/** Asks the server to save a place among the user's places. */
public class PlaceSaveRequest {
    public PlaceRef place;
}

package api;

import app.message.Address;

/** The address of a place found near the user. */
public class NearbyPlaceDetails {
    public Address address;
}

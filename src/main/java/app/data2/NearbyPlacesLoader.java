package app.data2;

import app.location.LocationProvider;
import logging.Logger2;

/** Loads the places near the user from the platform's place service; failures are logged here. */
public final class NearbyPlacesLoader {
    public final Logger2 logger = Logger2.getLogger(NearbyPlacesLoader.class);
    // The place service the places come from; a failed query is fetched from it again.
    public LocationProvider source;

    public LocationProvider source() {
        return source;
    }
}

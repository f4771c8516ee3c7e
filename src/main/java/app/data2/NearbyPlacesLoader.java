package app.data2;

import logging.Logger2;

/** Loads the places near the user from the platform's place service; failures are logged here. */
public final class NearbyPlacesLoader {
    public final Logger2 logger = Logger2.getLogger(NearbyPlacesLoader.class);
}

package app.geocoder;

import app.message.Location2;

/** Holds the server API that locations are reverse-geocoded through. */
public final class GeocoderClient {
    public final Api api;

    public GeocoderClient(Api api) {
        this.api = api;
    }

    /** Asks for the address at a location, waiting at most timeoutMillis; gives the answer when it comes. */
    public interface Api {
        w50.g_2 reverseGeocode(Location2 location, long timeoutMillis);
    }
}

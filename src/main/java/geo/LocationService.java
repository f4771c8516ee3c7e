package geo;

import app.consent.LocationSource;

/** The app's location service, reading locations from its source. */
public final class LocationService {
    public final LocationSource source;

    public LocationService(LocationSource source) {
        this.source = source;
    }
}

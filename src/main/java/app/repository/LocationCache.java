package app.repository;

import app.location.LocationSettings;

/** Keeps the last known locations under the location settings it was made with. */
public final class LocationCache {
    public final LocationSettings settings;

    public LocationCache(LocationSettings settings) {
        this.settings = settings;
    }
}

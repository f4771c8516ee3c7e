package app.places;

import app.storage.KeyValueStore;

/** The user's saved places, cached in the preferences under "<userId>_global_places". */
public final class PlacesRepository {
    public final KeyValueStore preferences;
    public final Object userId;

    public PlacesRepository(KeyValueStore preferences, Object userId) {
        this.preferences = preferences;
        this.userId = userId;
    }

    /** The preference key of this user's cached places. */
    public String key() {
        return userId.toString().concat("_global_places");
    }
}

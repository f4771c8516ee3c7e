package app.places;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

import app.storage.KeyValueStore;
import logging.Logger2;

/** The user's saved places, cached in the preferences under "<userId>_global_places". */
public final class PlacesRepository {
    public final KeyValueStore preferences;
    public final Object userId;
    public final Logger2 logger = Logger2.forClass(PlacesRepository.class);

    public PlacesRepository(KeyValueStore preferences, Object userId) {
        this.preferences = preferences;
        this.userId = userId;
    }

    /** The preference key of this user's cached places. */
    public String key() {
        return userId.toString().concat("_global_places");
    }

    /** The object cached under key (Base64 of its Java serialization), or null when none is cached. */
    public Object read(String key) throws IOException, ClassNotFoundException {
        String stored = preferences.getString(key);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.DEFAULT)))) {
            return in.readObject();
        }
    }
}

package places;

import java.util.ArrayList;
import java.util.EnumMap;

import app.prefs.Preferences;
import app.streams.Stream2;
import favorites.FavoriteType;

/**
 * The user's saved places (home, work, others) by favourite type. updates receives the whole
 * list after every change; getPlaces gives a snapshot of it now.
 */
public final class SavedPlacesRepository {
    public final Preferences preferences;
    public final Stream2<ArrayList> updates = new Stream2<>();
    private final EnumMap<FavoriteType, Object> places = new EnumMap<>(FavoriteType.class);

    public SavedPlacesRepository(Preferences preferences) {
        this.preferences = preferences;
    }

    public synchronized ArrayList getPlaces() {
        return new ArrayList<>(places.values());
    }

    /** Saves place under type, replacing the one saved there before. */
    public void save(FavoriteType type, Object place) {
        ArrayList snapshot;
        synchronized (this) {
            places.put(type, place);
            snapshot = new ArrayList<>(places.values());
        }
        updates.onNext(snapshot);
    }

    /** Removes the place saved under type; nothing happens when there is none. */
    public void remove(FavoriteType type) {
        ArrayList snapshot;
        synchronized (this) {
            if (places.remove(type) == null) {
                return;
            }
            snapshot = new ArrayList<>(places.values());
        }
        updates.onNext(snapshot);
    }
}

package mapobjectdata;

import reactive.Observable;
import subjects.EventSubject;

/** The objects shown on the map: their changes as a stream, and the state known before the first change. */
public class MapObjectsRepository {
    /** Where changes are published. */
    public final EventSubject<Object> updates = new EventSubject<>();
    /** The state before any change, or null. */
    public Object initialState;

    /** The changes from now on. */
    public Observable observe() {
        return Observable.wrap(updates);
    }
}

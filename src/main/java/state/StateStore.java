package state;

import java.util.Iterator;
import java.util.LinkedHashMap;

import entries.EntryIterator;

/**
 * The shared app state that the main screen's sources read, such as the map objects now shown.
 */
public final class StateStore {
    public final State state = new State();

    public static final class State {
        public final MapObjects mapObjects = new MapObjects();
    }

    /** The map objects by id; iterating walks a snapshot of them. */
    public static final class MapObjects implements Iterable<Object> {
        public final LinkedHashMap<Object, Object> byId = new LinkedHashMap<>();

        @Override
        public Iterator<Object> iterator() {
            return new EntryIterator(byId);
        }
    }
}

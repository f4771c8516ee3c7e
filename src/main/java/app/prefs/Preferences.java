package app.prefs;

import app.storage.KeyValueStore;
import java.util.HashMap;

/**
 * The app's key-value preferences and, for each key someone observes, the subject that gets the
 * key's new value (as an Optional) when it is written.
 */
public final class Preferences {
    public final KeyValueStore store;
    // The callers reach the store and the subject map under several names; these are the same objects.
    public final KeyValueStore prefs;
    public final KeyValueStore storage;
    public final KeyValueStore editor;

    public final HashMap<String, Object> subjects = new HashMap<>();
    public final HashMap<String, Object> emitters = subjects;
    public final HashMap<String, Object> entries = subjects;
    public final HashMap<String, Object> cache = subjects;

    public Preferences(KeyValueStore store) {
        this.store = store;
        this.prefs = store;
        this.storage = store;
        this.editor = store;
    }
}

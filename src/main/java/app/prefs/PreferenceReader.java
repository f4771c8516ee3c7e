package app.prefs;

import app.sync.PreferenceStore;

/** Reads counters and flags kept as text in the app's preference store; writes go to store. */
public final class PreferenceReader {
    public final PreferenceStore store;

    public PreferenceReader(PreferenceStore store) {
        this.store = store;
    }

    /** The stored value as an int, or defaultValue when the key is absent. */
    public int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }
}

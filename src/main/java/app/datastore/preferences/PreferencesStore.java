package app.datastore.preferences;

/**
 * The preferences data store: a key-value store over the data store it wraps, which reads and writes
 * the preferences file (or another PreferencesStore).
 */
public final class PreferencesStore {

    public final Object delegate;

    public PreferencesStore(Object delegate) {
        this.delegate = delegate;
    }
}

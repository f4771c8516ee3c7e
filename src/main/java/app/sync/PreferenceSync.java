package app.sync;

/** Keeps values in sync with a preference store. */
public final class PreferenceSync {
    public final PreferenceStore store;

    public PreferenceSync(PreferenceStore store) {
        this.store = store;
    }
}

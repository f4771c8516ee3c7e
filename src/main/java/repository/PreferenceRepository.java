package repository;

import app.sync.PreferenceStore;

/** A repository of values kept in a preference store. */
public final class PreferenceRepository {
    public final PreferenceStore store;

    public PreferenceRepository(PreferenceStore store) {
        this.store = store;
    }
}

package data;

import app.sync.ComponentHolder;
import app.sync.PreferenceStore;
import app.sync.RepositoryContext;

/** The app's local data: the repository context, the preference store and the component holder it works with. */
public final class Database {
    public final RepositoryContext repositoryContext;
    public final PreferenceStore preferences;
    public final ComponentHolder components;

    public Database(RepositoryContext repositoryContext, PreferenceStore preferences, ComponentHolder components) {
        this.repositoryContext = repositoryContext;
        this.preferences = preferences;
        this.components = components;
    }
}

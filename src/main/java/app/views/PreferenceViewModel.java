package app.views;

import app.sync.PreferenceStore;

/** The view model of a preferences screen, reading and writing through the preference store. */
public class PreferenceViewModel {
    public final PreferenceStore store;

    public PreferenceViewModel(PreferenceStore store) {
        this.store = store;
    }
}

package app.labels;

import app.prefs.PreferenceReader;

/** Counts, per key, how often a "new" label was shown; the counts are kept in the preferences. */
public final class NewLabelCounter {
    public final PreferenceReader preferences;

    public NewLabelCounter(PreferenceReader preferences) {
        this.preferences = preferences;
    }
}

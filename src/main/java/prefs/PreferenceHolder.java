package prefs;

import android.content.SharedPreferences;

/** Holds the shared preferences a component reads its stored values from. */
public final class PreferenceHolder {
    public final SharedPreferences prefs;

    public PreferenceHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}

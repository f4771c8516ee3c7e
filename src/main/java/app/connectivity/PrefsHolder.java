package app.connectivity;

import android.content.SharedPreferences;

// A preferences file that enum codes and device info are stored in.
public class PrefsHolder {
    public final SharedPreferences prefs;

    public PrefsHolder(SharedPreferences prefs) {
        this.prefs = prefs;
    }
}

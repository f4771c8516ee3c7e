package app.configcache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file opened lazily, with the context it belongs to.
 */
public final class PreferenceStore {
    public final Object context;
    public final String name;
    private SharedPreferences preferences;

    public PreferenceStore(Object context, String name) {
        this.context = context;
        this.name = name;
    }

    /** The preferences file; the context (or the Android context inside it) opens it on first use. */
    public synchronized SharedPreferences getPreferences() {
        if (preferences == null) {
            Context android = context instanceof Context ? (Context) context : null;
            if (android == null) {
                throw new IllegalStateException("No Android context to open preferences " + name);
            }
            preferences = android.getSharedPreferences(name, Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }
}

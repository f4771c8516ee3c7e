package app.prefs;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's preferences: editor writes a value at once, and subjects maps a key to the stream
 * that observers of that key listen on (registered by whoever observes it).
 */
public final class PreferenceCache {
    public final SharedPreferences preferences;
    public final Editor editor;
    public final Map<String, Object> subjects = new HashMap<>();

    public PreferenceCache(SharedPreferences preferences) {
        this.preferences = preferences;
        this.editor = new Editor(preferences);
    }

    // Each write is applied on its own, so callers need no commit.
    public static final class Editor {
        private final SharedPreferences preferences;

        Editor(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public void putString(String key, String value) {
            preferences.edit().putString(key, value).apply();
        }
    }
}

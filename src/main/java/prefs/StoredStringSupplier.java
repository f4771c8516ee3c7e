package prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

/** Reads one string preference when called; null when it is not stored. The kind is kept as given. */
public final class StoredStringSupplier implements Callable<String> {
    public final int kind;
    public final SharedPreferences preferences;
    public final String key;

    public StoredStringSupplier(int kind, SharedPreferences preferences, String key) {
        this.kind = kind;
        this.preferences = preferences;
        this.key = key;
    }

    @Override
    public String call() {
        return preferences.getString(key, null);
    }
}

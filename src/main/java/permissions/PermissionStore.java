package permissions;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers, across launches, whether the card scanner may ask for the camera permission again. */
public final class PermissionStore {
    private static final String PREFS = "card_scan_permission";
    private static final String KEY = "can_request";

    private final SharedPreferences preferences;

    public PermissionStore(Context context) {
        this.preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void set(boolean canRequest) {
        preferences.edit().putBoolean(KEY, canRequest).apply();
    }

    public boolean get() {
        return preferences.getBoolean(KEY, true);
    }
}

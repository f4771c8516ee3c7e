package identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id of this app installation on this device: made at random on first use and kept in the
 * app's preferences, so it stays the same until the app data is cleared.
 */
public final class DeviceIdProvider {
    private static final String PREFS = "device_id_prefs";
    private static final String KEY = "device_id";

    public final String id;

    private DeviceIdProvider(String id) {
        this.id = id;
    }

    public static synchronized DeviceIdProvider obtain(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return new DeviceIdProvider(id);
    }
}

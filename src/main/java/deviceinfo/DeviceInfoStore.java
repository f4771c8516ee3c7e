package deviceinfo;

import android.content.Context;

import app.connectivity.PrefsHolder;
import maybeops.DeferredMaybe;
import prefs.StoredStringSupplier;
import reactive.Observable;

/** The device info kept in the device preferences (cleared after a restart), read lazily. */
public final class DeviceInfoStore {
    public static final String KEY = "DEVICE_INFO_KEY";

    private DeviceInfoStore() {
    }

    /** The stored device info, or nothing when none is stored. */
    public static Observable load(Context app, PrefsHolder prefs) {
        return new DeferredMaybe(new StoredStringSupplier(2, prefs.prefs, KEY), 1);
    }
}

package tracking;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The tracking SDK's consent settings, kept in the SDK's preferences. Each setting is stored with
 * its value and the time it was last changed.
 */
public final class SlotSink {
    public static final SlotSink INSTANCE = new SlotSink();
    public static final AtomicBoolean loaded = new AtomicBoolean(false);
    public static final RefreshTask initSetting = new RefreshTask("auto_init_enabled", true);
    public static final RefreshTask loggingSetting = new RefreshTask("auto_log_enabled", true);
    public static final RefreshTask collectionSetting = new RefreshTask("collection_enabled", true);

    private static final String PREFS = "tracking_settings";

    private SlotSink() {
    }

    private static SharedPreferences preferences() {
        return TrackingSdk.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Writes one setting; it is read back by {@link #load()}. */
    public void store(RefreshTask setting) {
        preferences().edit()
                .putBoolean(setting.name, setting.value)
                .putLong(setting.name + "_updated_at", setting.updatedAt)
                .apply();
    }

    /**
     * Reads every stored setting once. The newer of the stored and the in-memory value wins, so a
     * change made before loading is kept and written.
     */
    public void load() {
        if (!TrackingSdk.initialized.get() || !loaded.compareAndSet(false, true)) {
            return;
        }
        SharedPreferences prefs = preferences();
        for (RefreshTask setting : new RefreshTask[] {initSetting, loggingSetting, collectionSetting}) {
            long storedAt = prefs.getLong(setting.name + "_updated_at", 0L);
            if (prefs.contains(setting.name) && storedAt >= setting.updatedAt) {
                setting.value = prefs.getBoolean(setting.name, setting.value);
                setting.updatedAt = storedAt;
            } else if (setting.updatedAt != 0L) {
                store(setting);
            }
        }
    }
}

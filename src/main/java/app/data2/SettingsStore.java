package app.data2;

import android.content.Context;

/**
 * Holds the application context that screens use to start system activities (such as the share
 * sheet) outside of an Activity.
 */
public final class SettingsStore {
    public final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }
}

package permissions;

import android.content.Context;

/** Opens the system's location settings; app is the context the settings screens are started from. */
public final class LocationSettingsNavigator {
    public final Context app;

    public LocationSettingsNavigator(Context app) {
        this.app = app;
    }
}

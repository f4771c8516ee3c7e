package prefs;
import app.prefs.Preferences;

import android.app.Application;

/** The in-app messaging preferences of the application; checkReady fails while no application is set. */
public final class AppPreferences {
    public final Application application;

    public AppPreferences(Application application) {
        this.application = application;
    }

    public void checkReady() {
        if (application == null) {
            throw new IllegalStateException("Preferences used before the application was set");
        }
    }
}

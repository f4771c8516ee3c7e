// Stand-in for Firebase Crashlytics' settings controller, which is not served here: it holds the
// settings parser, cache, request, context, current settings and the settings task; fetching from
// the Crashlytics settings server answers nothing, as that server is not reachable from this build.
package settings;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class SettingsCoordinator {
    public final Object context;
    public final Object request;
    public final Object parser;
    public final Object cache;
    public final AtomicReference<Object> currentSettings = new AtomicReference<>();
    /** Holds the TaskCompletionSource that the settings complete. */
    public final AtomicReference<Object> settingsTask = new AtomicReference<>();

    public SettingsCoordinator(Object context, Object request, Object parser, Object cache) {
        this.context = context;
        this.request = request;
        this.parser = parser;
        this.cache = cache;
    }

    /** The settings from the server; null, as there is no Crashlytics server here. */
    public JSONObject fetchSettings() {
        return null;
    }

    /** Writes the settings to the debug log, with the message in front. */
    public static void logSettings(String message, JSONObject json) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message + json.toString());
        }
    }
}

package app.sdk;

import android.content.Context;

/** The application context that the SDK helpers use, set once at start-up. */
public final class AppContext {
    private static volatile Context context;

    private AppContext() {
    }

    public static void set(Context value) {
        context = value.getApplicationContext();
    }

    public static Context get() {
        Context value = context;
        if (value == null) {
            throw new IllegalStateException("AppContext.set was not called");
        }
        return value;
    }
}

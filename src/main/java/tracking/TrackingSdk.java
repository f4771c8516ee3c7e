package tracking;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/** The analytics SDK's global state: whether it is set up, and the context and app id it uses. */
public final class TrackingSdk {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** Set once tracking has been enabled at least once in this process. */
    public static volatile boolean enabledOnce;
    private static volatile Context context;
    private static volatile String appId;

    private TrackingSdk() {
    }

    public static void initialize(Context applicationContext, String applicationId) {
        context = applicationContext.getApplicationContext();
        appId = applicationId;
        initialized.set(true);
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppId() {
        return appId;
    }
}

// Stand-in for the Facebook SDK's global settings (FacebookSdk), which is not served here: it holds
// the application context it is given and a background executor for the SDK's tasks.
package c9;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class n_2 {
    private static volatile Context context;
    private static volatile Executor executor;

    private n_2() {
    }

    /** Sets the application context the SDK works with. */
    public static void b(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** The application context; the SDK must have been given one first. */
    public static Context a() {
        Context held = context;
        if (held == null) {
            throw new IllegalStateException("The Facebook SDK has not been initialized");
        }
        return held;
    }

    /** The executor the SDK's background tasks run on. */
    public static Executor c() {
        if (executor == null) {
            synchronized (n_2.class) {
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
            }
        }
        return executor;
    }
}

package app.security;

import android.content.Context;

import kotlin.coroutines.CoroutineContext;

/**
 * Checks the device for the payment module when enabled; its checks run in the given work
 * context.
 */
public class DeviceChecker {
    public final Context context;
    public final boolean enabled;
    public final CoroutineContext workContext;

    public DeviceChecker(Context context, boolean enabled, CoroutineContext workContext) {
        this.context = context;
        this.enabled = enabled;
        this.workContext = workContext;
    }
}

package wrappers;

import android.content.Context;

/** Checks the app's permissions against the application context of the given context. */
public final class PermissionChecker {
    public final Context context;

    private PermissionChecker(Context context) {
        this.context = context;
    }

    public static PermissionChecker from(Context context) {
        Context application = context.getApplicationContext();
        return new PermissionChecker(application != null ? application : context);
    }
}

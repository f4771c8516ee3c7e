package p4;

import android.app.Activity;

/** Runtime-permission helpers for activities. */
public final class b_2 {
    private b_2() {
    }

    /** Whether the activity should explain why it needs the permission before asking again. */
    public static boolean g(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

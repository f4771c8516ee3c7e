package q4;

import android.content.Context;
import android.os.Process;

/** Permission checks: a tells whether this app holds the permission (PERMISSION_GRANTED or PERMISSION_DENIED). */
public final class b_2 {
    private b_2() {
    }

    public static int a(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}

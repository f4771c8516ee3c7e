package mapui;

import android.app.Activity;

/**
 * The launcher screen's own lifecycle delegate. The launcher's work (startup controller, deep
 * links, background init) is done by its base class and the activity itself, so this delegate only
 * holds the activity and keeps the default (empty) lifecycle steps.
 */
public final class LauncherDelegate implements DelegateRegistry.Delegate {
    public final Activity activity;

    public LauncherDelegate(Activity activity) {
        this.activity = activity;
    }
}

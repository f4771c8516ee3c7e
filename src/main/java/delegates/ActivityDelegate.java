package delegates;

import android.app.Activity;

import mapui.DelegateRegistry;

/**
 * The plain lifecycle delegate an activity adds beside its own: it holds the activity and keeps the
 * default (empty) lifecycle steps.
 */
public final class ActivityDelegate implements DelegateRegistry.Delegate {
    public final Activity activity;

    public ActivityDelegate(Activity activity) {
        this.activity = activity;
    }
}

package app.ui.binding;

import android.app.Activity;

/** A binding to a whole screen rather than to one of its views. */
public final class ActivityBinder {
    public final Activity activity;

    public ActivityBinder(Activity activity) {
        this.activity = activity;
    }
}

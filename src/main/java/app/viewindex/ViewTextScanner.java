package app.viewindex;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Scans the texts of an activity's views for the text index; it keeps the activity weakly, so a
 * scan after the activity is gone finds nothing.
 */
public final class ViewTextScanner {
    public final WeakReference<Activity> listenerRef;

    public ViewTextScanner(Activity activity) {
        this.listenerRef = new WeakReference<>(activity);
    }
}

package app.data2;

import android.app.Activity;

/** Keeps the activity that is in front now; null while none is. */
public final class ActivityTracker {
    public Activity currentActivity;
}

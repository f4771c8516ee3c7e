package hosting;

import android.app.Activity;

/**
 * Keeps the activity currently in front (null when none).
 */
public final class ActivityTracker {
    public Activity currentActivity;
}

package app.waypoints;

import android.app.Activity;

/** The waypoint editor of the edit-waypoints screen, bound to the screen's activity. */
public final class EditWaypointsBinder {
    public final Activity activity;

    public EditWaypointsBinder(Activity activity) {
        this.activity = activity;
    }
}

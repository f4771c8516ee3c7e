package app.waypoints;

import android.app.Activity;

import com.itsmyride.passenger.R;

import app.ui.binding.TextWidget;

/**
 * The edit-waypoints screen's "select on map" cell: its text (the presenter's map selector sets it) and its
 * presses, which open the map picker.
 */
public final class EditWaypointsBinder extends TextWidget {
    public final Activity activity;

    public EditWaypointsBinder(Activity activity) {
        super(activity, R.id.select_address_select_on_map);
        this.activity = activity;
    }
}

/*
 * Builds one widget of the stop-editing screen per call, chosen by kind. It returns the widget
 * untyped, so the caller casts it to the type it expects.
 */
package app.customer.ui

import app.async.AndroidListScreen
import app.async.SpacingItemDecoration
import app.swipe.SpannedViewHolderItem
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerEditStopsActivity

class EditStopsViewFactory(
    val activity: CustomerEditStopsActivity,
    val kind: Int,
) : () -> Any? {

    /**
     * Each call creates a new object. Kinds 0 and 1 are text widgets on the add-stop and done
     * views, 2 is the stops list, and any other value gives the empty-list placeholder.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> TextWidget(activity, R.id.edit_stops_add_stop)
            1 -> TextWidget(activity, R.id.edit_stops_done)
            2 -> {
                // Rows inflate stop_waypoint_item, use the remove background drawable, and become
                // StopWaypointViewHolder instances through the shared CREATOR.
                val adapter = SpannedViewHolderItem(
                    R.layout.stop_waypoint_item,
                    R.drawable.edit_stops_item_remove_background,
                    StopWaypointViewHolderConstructor.CREATOR
                )
                val decoration = SpacingItemDecoration(activity.resources)
                val list = AndroidListScreen(activity, R.id.edit_stops_stops_list, adapter, null, false, decoration)
                // Set before the list is returned, so the list is already configured when a caller
                // first uses it.
                list.notifyOnChange = false
                list
            }
            else -> TextViewBinder(activity, R.id.edit_stops_empty_list_placeholder)
        }
    }
}

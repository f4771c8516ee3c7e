/*
 * Creates the views of the waypoint-editing screen on demand. Each call builds a fresh binder
 * chosen by type, and the caller casts the result.
 */
package app.customer.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.AndroidListScreen
import app.support.MultiTypeHolder
import app.ui.binding.ImageWidget
import app.ui.binding.TextFieldBinder
import app.waypoints.EditWaypointsBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerEditWaypointsActivity

class EditWaypointsViewFactory(val activity: CustomerEditWaypointsActivity, val type: Int) : () -> Any? {

    /**
     * Types 0 and 1 are the first and second address fields, 2 is the screen-wide waypoints
     * binder, 3 is the map cell image, and every other value gives the address hints list. That
     * list needs select_address_hints_list in the activity layout, or the forced lookup throws.
     * Its rows inflate select_address_hint_item through AddressCellViewHolderFactory.instance and
     * stack vertically in normal order.
     */
    override fun invoke(): Any? {
        when (type) {
            0 -> return TextFieldBinder(activity, R.id.edit_waypoints_first_address)
            1 -> return TextFieldBinder(activity, R.id.edit_waypoints_second_address)
            2 -> return EditWaypointsBinder(activity)
            3 -> return ImageWidget(activity, R.id.map_cell_item_image)
            else -> return AndroidListScreen(
                activity.findViewById<RecyclerView>(R.id.select_address_hints_list)!!,
                MultiTypeHolder(
                    R.layout.select_address_hint_item, 10,
                    AddressCellViewHolderFactory.instance
                ),
                LinearLayoutManager(
                    activity, RecyclerView.VERTICAL, false
                ),
                true, null
            )
        }
    }
}

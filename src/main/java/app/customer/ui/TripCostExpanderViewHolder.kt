/*
 * Binds the trip info cost list container and keeps the expander arrow's visibility and the
 * expander's clickability in step with the container's own visibility.
 */
package app.customer.ui

import android.view.View
import app.ui.binding.ViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity

class TripCostExpanderViewHolder(activity: CustomerTripInfoActivity) :
    ViewBinder(activity, R.id.trip_info_cost_list_container) {
    val costExpander = activity.findViewById<View>(R.id.trip_info_cost_expander)!!
    val costExpanderArrow = activity.findViewById<View>(R.id.trip_info_cost_expander_arrow)!!

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        // GONE makes the hidden arrow take no layout space, while the expander stays in the layout
        // and is only made non-clickable.
        costExpanderArrow.visibility = if (visible) View.VISIBLE else View.GONE
        costExpander.isClickable = visible
    }
}

/*
 * Binds the trip cost text and keeps its surrounding container shown or hidden along with it.
 */
package app.customer.ui

import android.view.View
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity
import app.ui.binding.TextViewBinder

class TripInfoCostViewHolder(activity: CustomerTripInfoActivity)
    : TextViewBinder(activity, R.id.trip_info_cost, 0) {
    /**
     * The !! makes construction fail if the container is missing from the activity's layout.
     */
    val costContainer = activity.findViewById<View>(R.id.trip_info_cost_container)!!

    override fun setVisible(isVisible: Boolean) {
        super.setVisible(isVisible)
        costContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

/*
 * Binds the trip distance text and shows or hides its surrounding container with it. GONE is used,
 * so a hidden row collapses out of the layout.
 */
package app.customer.ui

import android.view.View
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity

class TripDistanceRow(activity: CustomerTripInfoActivity) :
    TextViewBinder(activity, R.id.trip_info_distance, 0) {
    val title = activity.findViewById<View>(R.id.trip_info_distance_container)!!

    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        title.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

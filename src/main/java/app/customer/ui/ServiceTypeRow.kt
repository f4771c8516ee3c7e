/*
 * Binds the trip's service type value and shows or hides its separate title label together with
 * it.
 */
package app.customer.ui

import android.view.View
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripInfoActivity

class ServiceTypeRow(activity: CustomerTripInfoActivity) : TextViewBinder(activity, R.id.trip_info_service_type, 0) {
  val titleView: View = activity.findViewById<View>(R.id.trip_info_service_type_title)!!

  override fun setVisible(value: Boolean) {
    super.setVisible(value)
    // GONE, not INVISIBLE, is used so a hidden title takes no layout space.
    titleView.visibility = if (value) View.VISIBLE else View.GONE
  }
}

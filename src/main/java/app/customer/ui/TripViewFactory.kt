/*
 * Supplies one view, binder or value of the trip screen for the index given at construction, read
 * from the activity, its status panel and its trip settings at the time invoke runs.
 */
package app.customer.ui

import android.view.View
import android.widget.ImageButton
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripActivity
import app.mapview.BaseMapFragment
import app.ui.binding.ActivityImageWidget
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.binding.ViewBinder

class TripViewFactory(val activity: CustomerTripActivity, val index: Int) : () -> Any?
{
    /**
     * Result types differ by index, from binders to a raw View, ImageButton, map fragment or inset
     * value, so each caller must cast to what its index yields; any index outside 0 to 17 builds a
     * new SosButtonItem.
     */
    override fun invoke(): Any? = when(index)
    {
        0 -> NoOpVisibilityView(activity, R.id.trip_info_my_location)
        1 -> TextWidget(activity, R.id.trip_call_on_map)
        2 -> ActivityImageWidget(activity, R.id.trip_message_on_map)
        3 -> ViewBinder(activity, R.id.order_creating_progress_container)
        4 -> TextViewBinder(activity, R.id.order_creating_progress_status)
        5 -> TextWidget(activity, R.id.order_creating_progress_cancel_button)
        6 -> TripInfoStatusView(activity)
        // The cast throws if the background controller's value is not a View.
        7 -> TripInfoSheetView(activity, activity.tripSettings, activity.tripBackgroundController.value as View)
        // Computed from the trip settings and resources on each call, not cached.
        8 -> activity.tripSettings.getBottomInset(activity.resources)
        9 -> ViewBinder(activity, R.id.trip_info_side_menu_button)
        10 -> activity.findViewById<View>(R.id.progress_bar_container)
        11 -> activity.getStatusPanel().driverInfo
        12 -> activity.getStatusPanel().tipsInfo
        13 -> activity.getStatusPanel().addCard
        14 -> activity.getStatusPanel().destination
        // Returns the same view id as index 9, here as a plain ImageButton rather than a binder.
        15 -> activity.findViewById<ImageButton>(R.id.trip_info_side_menu_button)
        16 -> activity.findViewById<View>(R.id.trip_sheet_fade_view)
        17 -> activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as BaseMapFragment
        else -> SosButtonItem(activity)
    }
}

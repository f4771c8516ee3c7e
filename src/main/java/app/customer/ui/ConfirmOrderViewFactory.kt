/*
 * Builds one binding of the confirm-order screen on demand, chosen by the index given at
 * construction. Most indexes construct a new binder over the activity's views on every call, so a
 * caller that needs a single instance must keep the result.
 */
package app.customer.ui

import android.view.View
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerConfirmOrderActivity
import app.mapview.BaseMapFragment
import app.ui.binding.ActivityImageWidget
import app.ui.binding.BackButtonPresenter
import app.ui.binding.ToggleWidget as ButtonWidget
import app.ui.binding.LazyViewWidget
import app.ui.binding.PinViewBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.binding.ViewBinder

/**
 * Implementing the function type lets an instance serve wherever a no-argument factory returning
 * Any? is expected.
 */
class ConfirmOrderViewFactory(val activity: CustomerConfirmOrderActivity, val index: Int) : () -> Any?
{
    /**
     * Any index outside 0 to 14, negatives included, gets the pickup pin binder, so callers must
     * pass the index that matches the type they cast to.
     */
    override fun invoke(): Any? = when(index)
    {
        // Pairs the back button image with whatever the activity's backButton() returns.
        0 -> BackButtonPresenter(
            ActivityImageWidget(activity, R.id.confirm_order_back_button),
            activity.backButton()
        )
        1 -> TextViewBinder(activity, R.id.confirm_order_time_value)
        2 -> TextViewBinder(activity, R.id.confirm_order_time_dimension)
        3 -> TextWidget(activity, R.id.confirm_order_pickup_details_button)
        4 -> ActivityVisibilityView(activity, R.id.confirm_order_my_location)
        5 -> ButtonWidget(activity, R.id.confirm_order_details_button)
        // Returns the raw View, not a binder.
        6 -> activity.findViewById<View>(R.id.progress_bar_container)
        7 -> TextViewBinder(activity, R.id.confirm_order_warning_text)
        8 -> ViewBinder(activity, R.id.order_creating_progress_container)
        9 -> TextViewBinder(activity, R.id.order_creating_progress_status)
        10 -> TextWidget(activity, R.id.order_creating_progress_cancel_button)
        // The cast throws if no fragment with this id exists or it is not a BaseMapFragment.
        11 -> activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as BaseMapFragment
        12 -> LazyViewWidget(activity, R.id.confirm_order_info_card)
        13 -> TextViewBinder(activity, R.id.confirm_order_first_address_line)
        14 -> TextViewBinder(activity, R.id.confirm_order_second_address_line)
        else -> PinViewBinder(activity, R.id.pickup_location_pin)
    }
}

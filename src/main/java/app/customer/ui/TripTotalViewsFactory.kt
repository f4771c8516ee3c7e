/*
 * Builds one binding of the trip total screen per invoke, chosen by caseIndex. The bindings cover
 * the toolbar, payment type, error, title and cost rows, the action buttons, and the payment
 * lists. Each call creates a new binding, so a caller that needs a single shared instance has to
 * keep it, for example in a Lazy.
 */
package app.customer.ui

import app.async.RecyclerListView
import app.support.MultiTypeHolder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.binding.ImageWidget
import app.ui.binding.ViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripTotalActivity

// Creates the view binding of the trip total screen selected by caseIndex.
class TripTotalViewsFactory(val activity: CustomerTripTotalActivity, val caseIndex: Int) : () -> Any? {
  override fun invoke(): Any? {
    // Any caseIndex outside 0 to 11 gets the select payment type button.
    return when(caseIndex) {
      0 -> TextWidget(activity, R.id.trip_total_toolbar_left_button)
      1 -> ImageWidget(activity, R.id.trip_total_payment_type_icon)
      2 -> TextViewBinder(activity, R.id.trip_total_payment_type_name)
      3 -> TextViewBinder(activity, R.id.trip_total_payment_type_label)
      4 -> TextViewBinder(activity, R.id.trip_total_payment_error)
      5 -> TextWidget(activity, R.id.trip_total_pay_by_card_button)
      6 -> TextWidget(activity, R.id.trip_total_change_payment_type_button)
      7 -> SosButtonView(activity)
      8 -> TextViewBinder(activity, R.id.trip_total_title)
      // The cost uses TextStyleButton, so its style follows the TextStyle ordinal: 0 or 1 give
      // positive, and 2 gives negative.
      9 -> TextStyleButton(activity, R.id.trip_total_cost, 1)
      // Payment rows use trip_total_payment_item views made by PaymentItemViewHolderFactory, laid
      // out vertically.
      10 -> RecyclerListView(activity, R.id.trip_total_payments, MultiTypeHolder(R.layout.trip_total_payment_item, 11, PaymentItemViewHolderFactory), null, androidx.recyclerview.widget.RecyclerView.VERTICAL)
      11 -> ViewBinder(activity, R.id.trip_total_custom_payments_container)
      else -> TextWidget(activity, R.id.select_payment_type)
    }
  }
}

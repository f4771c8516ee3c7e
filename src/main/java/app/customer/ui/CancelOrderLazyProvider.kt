/*
 * Builds one part of the cancel-order screen on each call, chosen by kind: 0 gives the page title
 * binder, and any other value gives the list of cancel reasons.
 */
package app.customer.ui

import android.widget.TextView
import app.async.RecyclerListView
import app.support.MultiTypeHolder
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerCancelOrderActivity

class CancelOrderLazyProvider(val activity: CustomerCancelOrderActivity, val kind: Int) : () -> Any? {
  override fun invoke(): Any? = when (kind) {
    // The !! throws if the activity's layout has no title view with this id.
    0 -> TextViewBinder(activity.findViewById<TextView>(R.id.cancel_order_page_title)!!)

    else -> RecyclerListView(
      activity,
      R.id.cancel_order_reasons_items_list,
      MultiTypeHolder(
        R.layout.cancel_order_reason_item,
        11,
        CancelReasonViewHolderFactory.cancelReasonHolderCreator
      )
    )
  }
}

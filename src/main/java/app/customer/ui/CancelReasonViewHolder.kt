/*
 * Holds one cancel-reason row and binds its text view; CancelReasonViewHolderFactory builds it
 * from an inflated item view.
 */
package app.customer.ui

import android.view.View
import app.dispatch4.ScheduleListener
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import recycler.BaseViewHolder

class CancelReasonViewHolder(itemView: View) : BaseViewHolder(itemView), ScheduleListener {
  val reasonText = TextViewBinder(itemView, R.id.cancel_order_reason_item_text, 0)
}

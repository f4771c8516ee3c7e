/*
 * Holds a text row whose two lazy fields both cast the item view to TextView on first read,
 * without locking.
 */
package app.customer.ui

import android.view.View
import android.widget.TextView
import app.order.tracking.OrderTrackingEvent
import recycler.BaseViewHolder

class LazyFieldsViewHolder(itemView: View) : BaseViewHolder(itemView), OrderTrackingEvent {
  val lazyPrimary by lazy(LazyThreadSafetyMode.NONE) { itemView as TextView }
  val lazySecondary by lazy(LazyThreadSafetyMode.NONE) { itemView as TextView }
}

/*
 * Holds a trips list header row's single text binder, found by id under itemView; it overrides
 * nothing from SelectionDelegate.
 */
package app.customer.ui

import android.view.View
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R.id as ViewIds
import app.checkout.list.SelectionDelegate
import recycler.BaseViewHolder

class TripsHeaderViewHolder(itemView: View) : BaseViewHolder(itemView), SelectionDelegate {
    public val header: TextViewBinder = TextViewBinder(itemView, ViewIds.trips_list_header, 0)
}

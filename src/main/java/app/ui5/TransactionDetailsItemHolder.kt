/*
 * Holds one row of the transaction details list, binding a field-name text and a field-value text
 * and returning them as the row's title and value.
 */
package app.ui5

import android.view.View
import app.core3.Callback
import recycler.BaseViewHolder
import rows.DetailRow
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R.id as ViewIds

class TransactionDetailsItemHolder(itemView: View): BaseViewHolder(itemView), Callback, DetailRow {
    /**
     * Both binders are resolved inside itemView rather than an activity, so each recycled row
     * keeps its own pair of views.
     */
    val fieldName: TextViewBinder = TextViewBinder(itemView, ViewIds.transaction_details_field_name, 0)
    val fieldValue: TextViewBinder = TextViewBinder(itemView, ViewIds.transaction_details_field_value, 0)

    override fun getTitle(): TextViewBinder = fieldName

    override fun getValue(): TextViewBinder = fieldValue
}

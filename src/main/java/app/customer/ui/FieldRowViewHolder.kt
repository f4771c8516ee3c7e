/*
 * Holds a name and value list row, binding the field_name and field_value text views with argument
 * 0 when the holder is created.
 */
package app.customer.ui

import android.view.View
import recycler.BaseViewHolder
import app.ui.binding.TextViewBinder
import app.trip.payment.PaymentScreenContract
import com.itsmyride.passenger.R

class FieldRowViewHolder(itemView: View) : PaymentScreenContract,
    BaseViewHolder(itemView) {
  val nameView: TextViewBinder = TextViewBinder(itemView, R.id.field_name, 0)

  val valueView: TextViewBinder = TextViewBinder(itemView, R.id.field_value, 0)
}

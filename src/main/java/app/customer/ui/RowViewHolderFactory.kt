/*
 * Creates a PaymentTypeViewHolder for each row view; EditPlaceViewsFactory passes it for the place
 * type grid.
 */
package app.customer.ui

import android.view.View

object RowViewHolderFactory : (View) -> PaymentTypeViewHolder {
  override fun invoke(itemView: View): PaymentTypeViewHolder {
    return PaymentTypeViewHolder(itemView)
  }
}

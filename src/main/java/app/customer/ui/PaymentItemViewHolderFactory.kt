package app.customer.ui

import android.view.View
import app.ui5.MethodViewHolder

// Makes the holder of a payment method row of the trip total (trip_total_payment_item: icon and
// name).
object PaymentItemViewHolderFactory : (View) -> MethodViewHolder {
    override fun invoke(view: View): MethodViewHolder = MethodViewHolder(view)
}

package app.customer.ui

import android.view.View

// Makes the holder of a payment card row (card_item).
object PaymentViewHolderCreator : (View) -> CardViewHolder {
    override fun invoke(view: View): CardViewHolder = CardViewHolder(view)
}

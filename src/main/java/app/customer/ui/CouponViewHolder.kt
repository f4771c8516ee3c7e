/*
 * Holds one coupon row: text bindings for discount, limit, trips left, company and expiry, a
 * disabled overlay view, and a state listener that is given this holder as its CheckoutListener.
 */
package app.customer.ui

import android.view.View
import app.checkout.model.CheckoutListener
import app.drawables.ButtonBackgrounds
import recycler.BaseViewHolder
import app.ui.binding.TextViewBinder
import app.ui5.CardViewStateListener
import com.itsmyride.passenger.R

class CouponViewHolder(itemView: View) : BaseViewHolder(itemView), CheckoutListener {
    init {
        itemView.background = ButtonBackgrounds.create(itemView.context)
    }

    val discountView = TextViewBinder(itemView, R.id.coupon_discount, 0)
    val discountLimitView = TextViewBinder(itemView, R.id.coupon_discount_limit, 0)
    val tripsLeftView = TextViewBinder(itemView, R.id.coupon_trips_left, 0)
    val companyNameView = TextViewBinder(itemView, R.id.coupon_companyName, 0)
    val expiresView = TextViewBinder(itemView, R.id.coupon_expires, 0)
    /**
     * The !! makes construction fail at once if the layout has no disabled overlay view.
     */
    val disabledForeground = itemView.findViewById<View>(R.id.coupon_disabled_foreground)!!
    val foregroundAnimator = CardViewStateListener(itemView, this, 1)
}

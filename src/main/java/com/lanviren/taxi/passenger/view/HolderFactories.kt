/*
 * Each object here is a singleton (View) -> holder function whose invoke only wraps the given row
 * view in its screen's holder, so an adapter can take it as a plain Kotlin function value and call
 * it once per row it creates.
 */
package com.lanviren.taxi.passenger.view

import android.view.View

// The row holders' factories the other version's screens hand their list adapters: each makes its screen's holder for a row view.

object ProfileItemBinder : (View) -> PassengerProfileActivity.ItemViewHolder {
    override fun invoke(view: View) = PassengerProfileActivity.ItemViewHolder(view)
}

object GetInTouchItemBinder : (View) -> PassengerGetInTouchActivity.TextViewHolder {
    override fun invoke(view: View) = PassengerGetInTouchActivity.TextViewHolder(view)
}

object GetInTouchSocialBinder : (View) -> PassengerGetInTouchActivity.SocialViewHolder {
    override fun invoke(view: View) = PassengerGetInTouchActivity.SocialViewHolder(view)
}

/**
 * The coupon-selection screen's holder type differs from the promos screen's CouponViewHolder made
 * below.
 */
object CouponHolderFactory : (View) -> PassengerSelectCouponActivity.CouponViewHolder {
    override fun invoke(view: View) = PassengerSelectCouponActivity.CouponViewHolder(view)
}

object CouponViewHolderFactory : (View) -> PassengerPromosActivity.CouponViewHolder {
    override fun invoke(view: View) = PassengerPromosActivity.CouponViewHolder(view)
}

object ReferralViewHolderFactory : (View) -> PassengerPromosActivity.ReferralViewHolder {
    override fun invoke(view: View) = PassengerPromosActivity.ReferralViewHolder(view)
}

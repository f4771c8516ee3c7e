/*
 * Exposes the CouponViewHolder constructor as a function from View to holder.
 */
package app.customer.ui

import android.view.View

object CouponViewHolderFactory {
    val holderConstructor: (View) -> CouponViewHolder = ::CouponViewHolder
}

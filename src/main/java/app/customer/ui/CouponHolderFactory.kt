/*
 * Exposes the AddressCellViewHolder constructor as a function from View to holder.
 */
package app.customer.ui

import android.view.View

object CouponHolderFactory {
    val holderConstructor: (View) -> AddressCellViewHolder = ::AddressCellViewHolder
}

/*
 * Makes a new ReferralViewHolder from each row view; instance is one shared factory.
 */
package app.customer.ui

import android.view.View

class ReferralViewHolderFactory : Function1<View, ReferralViewHolder> {
    override fun invoke(view: View): ReferralViewHolder = ReferralViewHolder(view)
    companion object {
        val instance = ReferralViewHolderFactory()
    }
}

/*
 * Creates the title binder of the referrals screen for type 0, and a list of referral cards for
 * any other type.
 */
package app.customer.ui

import app.async.RecyclerListView
import app.async.SpacingItemDecoration
import app.support.MultiTypeHolder
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerReferralsActivity

class ReferralsViewFactory(val activity: CustomerReferralsActivity, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> TextViewBinder(activity, R.id.referrals_page_title)
            else -> {
                // The list is found by referrals_list in the activity. Cards inflate referral_card
                // through ReferralViewHolderFactory.instance and are spaced with the size_S,
                // size_M and size_L dimensions.
                val view = RecyclerListView(
                    activity, R.id.referrals_list,
                    MultiTypeHolder(R.layout.referral_card, 11, ReferralViewHolderFactory.instance),

                    SpacingItemDecoration(activity.resources, R.dimen.size_S, R.dimen.size_M, R.dimen.size_L)
                )
                view
            }
        }
    }
}

/*
 * Builds one binding of the top-up confirmation screen from a type code: 0 gives the "you get"
 * hint, 1 the top-up amount, 2 the confirm button, and any other value the details list. The list
 * inflates wallet_top_up_by_card_confirmation_item rows into TopUpConfirmationItemViewHolder,
 * passing 11 to MultiTypeHolder. A ListDividerDecoration separates the rows.
 */
package app.ui5

import app.async.RecyclerListView
import app.divider.ListDividerDecoration
import app.support.MultiTypeHolder
import app.ui.binding.ActionButton
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.TopUpConfirmationActivity

internal class TopUpConfirmationViewFactory(private val activity: TopUpConfirmationActivity, private val type: Int) :
    () -> Any {
    override fun invoke(): Any =
        when (type) {
            0 -> TextViewBinder(activity, R.id.wallet_top_up_by_card_confirmation_you_get_hint)
            1 -> TextViewBinder(activity, R.id.wallet_top_up_by_card_confirmation_top_up_amount)
            2 -> ActionButton(activity, R.id.wallet_top_up_by_card_confirmation_confirm_button)
            else -> RecyclerListView(
                activity,
                R.id.wallet_top_up_by_card_confirmation_top_up_details,
                MultiTypeHolder(
                    R.layout.wallet_top_up_by_card_confirmation_item,
                    11,
                    ::TopUpConfirmationItemViewHolder
                ),
                ListDividerDecoration(activity)
            )
        }
}

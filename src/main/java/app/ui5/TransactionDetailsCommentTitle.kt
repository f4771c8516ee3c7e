/*
 * Binds the transaction comment title and makes the divider next to it follow the title's
 * visibility.
 */
package app.ui5

import android.view.View
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity

class TransactionDetailsCommentTitle(private val activity: TransactionDetailsActivity) : TextViewBinder(activity, ViewIds.transaction_details_comment_title, 0) {
    override fun setVisible(visible: Boolean) {
        super.setVisible(visible)
        // The divider is looked up on every call; it is shown when the title is visible and set to
        // GONE otherwise, so it takes no space.
        activity.findViewById<View>(ViewIds.transaction_details_comment_divider)!!.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/*
 * Maps transaction-details slot indexes to widgets: 0 is the page title, 1 the list of fields, 2
 * the comment title with its divider, and any other index the comment text.
 */
package app.ui5

import app.async.RecyclerListView
import app.support.MultiTypeHolder
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.TransactionDetailsActivity

class TransactionDetailsViewFactory(private val activity: TransactionDetailsActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return TextViewBinder(activity, ViewIds.page_title)
            // Rows are inflated from transaction_details_item, and each one is wrapped by the
            // shared creator into a holder that binds a name and a value.
            1 -> return RecyclerListView(activity, ViewIds.transaction_details_fields, MultiTypeHolder(R.layout.transaction_details_item, 11, TransactionDetailsItemHolderCreator.INSTANCE))
            2 -> return TransactionDetailsCommentTitle(activity)
            else -> return TextViewBinder(activity, ViewIds.transaction_details_comment_value)
        }
    }
}

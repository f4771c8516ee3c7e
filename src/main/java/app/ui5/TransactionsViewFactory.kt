/*
 * Supplies the transactions screen's widgets by slot index. Slot 0 is the title and 1 a horizontal
 * filter strip. Slot 2 is the vertical transaction list with dividers, and 3 the empty-state
 * placeholder. Any other index returns the filter RecyclerView found by id.
 */
package app.ui5

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.AndroidListScreen
import app.async.LinearSwipeListView
import app.async.SpacingItemDecoration
import app.decoration.ListPadding
import app.dispatch5.TaggedHolder
import app.divider.DividerItemDecoration
import app.support.MultiTypeHolder
import app.tflite.LambdaDispatcher
import app.messaging.ItemType as TransactionViewType
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.TransactionsActivity

class TransactionsViewFactory(private val activity: TransactionsActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return TextViewBinder(activity, ViewIds.transactions_title)
            // The strip wraps the activity's lazyDependency4, which must be a RecyclerView or the
            // cast throws ClassCastException. Items come from transactions_filter_item, scroll
            // horizontally, are spaced with size_XS and size_L, and change notification is
            // switched off.
            1 -> return AndroidListScreen(
                (activity.lazyDependency4 as RecyclerView),
                MultiTypeHolder(R.layout.transactions_filter_item, 10, LambdaDispatcher(activity, 3)),
                LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false),
                false,
                SpacingItemDecoration(activity.resources, R.dimen.size_XS, R.dimen.size_L)
            ).apply { notifyOnChange = false }
            // Rows get a view holder per transaction item type through the activity's
            // createTransactionViewHolder, and are separated by dividers sized by size_L.
            2 -> return LinearSwipeListView(
                activity,
                ViewIds.transactions_list,
                TaggedHolder(TransactionViewType.entries.toTypedArray(), activity::createTransactionViewHolder),
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false),
                DividerItemDecoration(activity, R.dimen.size_L, ListPadding(11))
            )
            // Index 4 and beyond return the RecyclerView itself rather than a binder, so callers
            // receive the raw view.
            3 -> return TransactionsEmptyPlaceholder(activity)
            else -> return activity.findViewById<RecyclerView>(ViewIds.transactions_filter_list)
        }
    }
}

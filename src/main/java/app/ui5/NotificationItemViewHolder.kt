/*
 * Holds the date, status and title text bindings for one notification row, found by id in the item
 * view once at construction. The enabled state is read from selectionState.
 */
package app.ui5

import android.view.View
import app.account.list.AccountRowItem
import app.list.DefaultEnableable
import app.list.Enableable
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import recycler.BaseViewHolder as x0_2

class NotificationItemViewHolder(itemView: View) :
    x0_2(itemView),
    AccountRowItem,
    Enableable {

    val selectionState = DefaultEnableable()
    val dateView = TextViewBinder(itemView, R.id.notification_date)
    val statusView = TextViewBinder(itemView, R.id.notification_status)
    val titleView = TextViewBinder(itemView, R.id.notification_title)

    override fun isEnabled(): Boolean = selectionState.enabled
}

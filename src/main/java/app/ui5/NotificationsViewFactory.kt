/*
 * Builds one binding for the notifications screen from a type code: 0 gives the page title, 1 the
 * list, 2 the placeholder image, and any other value the placeholder text.
 */
package app.ui5

import app.async.AndroidListScreen
import app.divider.ListDividerDecoration
import app.swipe.SpannedViewHolderItem
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.NotificationsActivity

internal class NotificationsViewFactory(val activity: NotificationsActivity, val type: Int) : () -> Any {
    @Suppress("DuplicatedCode")
    override fun invoke(): Any =
        when (type) {
            0 -> TextViewBinder(activity, R.id.page_title)
            // Rows inflate notifications_list_item into NotificationItemViewHolder, with a flat
            // swipe-to-remove background. A ListDividerDecoration separates the items. Swipe is
            // enabled before updateSwipeHelper is called.
            1 -> AndroidListScreen(
                activity,
                R.id.notifications_list,
                SpannedViewHolderItem(
                    R.layout.notifications_list_item,
                    R.drawable.item_swipe_remove_background_flat,
                    ::NotificationItemViewHolder
                ),
                decoration = ListDividerDecoration(activity)
            ).apply {
                swipeEnabled = true
                updateSwipeHelper()
            }
            2 -> ImageWidget(activity, R.id.notifications_placeholder_image)
            else -> TextViewBinder(activity, R.id.notifications_placeholder_text)
        }
}

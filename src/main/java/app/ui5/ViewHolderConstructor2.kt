/*
 * Wraps each inflated notification item view in a NotificationItemViewHolder; the single shared
 * instance holds no state between calls.
 */
package app.ui5

import android.view.View

class ViewHolderConstructor2 : ((View) -> NotificationItemViewHolder) {
    override fun invoke(itemView: View): NotificationItemViewHolder {
        return NotificationItemViewHolder(itemView)
    }

    companion object {
        val INSTANCE: ViewHolderConstructor2 = ViewHolderConstructor2()
    }
}

/*
 * Creates the wallet screen's bindings by index. 0 is the title text; 1 is a horizontal list with
 * one view type per WalletItemType entry. Any other index gives a vertical action list that uses
 * the wallet_action_item layout and a divider decoration. A new object is returned on each call,
 * so the caller decides whether to keep it.
 */
package app.customer.ui

import androidx.recyclerview.widget.LinearLayoutManager
import app.async.AndroidListScreen
import app.async.SpacingItemDecoration as SpacingDecoration
import app.dispatch5.TaggedHolder
import app.divider.DividerItemDecoration
import app.support.MultiTypeHolder
import app.ui.animation.AnimationStyle
import app.ui.binding.TextViewBinder
import app.wallet.WalletItemType
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerWalletActivity

class WalletViewFactory(
    val walletActivity: CustomerWalletActivity,
    val index: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val activity = walletActivity
        when (index) {
            0 -> {
                return TextViewBinder(activity, R.id.wallet_title)
            }

            1 -> {
                // Using WalletItemType.entries makes every enum constant a view type, in
                // declaration order, and the activity's createWalletViewHolder builds the row for
                // each one.
                val values: Array<WalletItemType> = WalletItemType.entries.toTypedArray()
                val listScreen = AndroidListScreen(
                    activity,
                    R.id.wallet_wallet_list,
                    TaggedHolder(
                        values,
                        activity::createWalletViewHolder
                    ),
                    LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false),
                    false,
                    SpacingDecoration(activity.resources)
                )
                // The size_L dimension is read as a pixel offset, which truncates any fractional
                // pixels. It is then passed as the first argument of the list's AnimationStyle.
                val dimensionPixelOffset = activity.resources.getDimensionPixelOffset(R.dimen.size_L)
                listScreen.animationStyle = AnimationStyle(dimensionPixelOffset, false)
                return listScreen
            }

            else -> {
                return AndroidListScreen(
                    activity,
                    R.id.wallet_action_list,
                    MultiTypeHolder(
                        R.layout.wallet_action_item,
                        10,
                        ComponentHolderFactory.viewHolderCreator
                    ),
                    LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false),
                    false,
                    DividerItemDecoration(activity, R.dimen.size_M)
                )
            }
        }
    }
}

/*
 * Holds one wallet card row: binders for the merchant, status icon, status and balance, plus three
 * action buttons. Each button is given its container, icon and text ids inside the item view, and
 * the card background is set when the holder is built.
 */
package app.customer.ui

import android.view.View
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.cards.WalletItemView
import app.ui5.SelectAddressHolder
import logging.Logger2
import com.itsmyride.passenger.R
import recycler.BaseViewHolder

class WalletItemViewHolder(itemView: View) : BaseViewHolder(itemView), WalletItemView {
  val merchantView = TextViewBinder(itemView, R.id.wallet_item_merchant, 0)
  val statusIconView = ImageWidget(itemView, R.id.wallet_item_status_icon)
  val statusView = TextViewBinder(itemView, R.id.wallet_item_status, 0)
  val balanceView = TextViewBinder(itemView, R.id.wallet_item_balance, 0)
  val topUpButton = SelectAddressHolder(
    R.id.wallet_item_top_up,
    R.id.wallet_item_top_up_icon,
    R.id.wallet_item_top_up_text,
    itemView
  )
  val transferButton = SelectAddressHolder(
    R.id.wallet_item_transfer,
    R.id.wallet_item_transfer_icon,
    R.id.wallet_item_transfer_text,
    itemView
  )
  val shareButton = SelectAddressHolder(
    R.id.wallet_item_share,
    R.id.wallet_item_share_icon,
    R.id.wallet_item_share_text,
    itemView
  )

  /**
   * This runs once per holder, so a recycled row keeps the background set here.
   */
  init {
    itemView.background = Logger2.cardBackground(itemView.context)
  }
}

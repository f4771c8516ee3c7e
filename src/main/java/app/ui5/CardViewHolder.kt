/*
 * Binds one card row of a list. The constructor gives the item view a selectable background and
 * looks up the tick, icon, number, expiration and non-active-option views by id. Selection display
 * is delegated to a type-0 CardViewStateListener, and actions go to a CardActionsHolder; both
 * receive this holder. Enabled state is read from selectionState.
 */
package app.ui5

import android.view.View
import android.widget.ImageView
import app.cards.CardItemView
import drawables.Backgrounds
import app.list.DefaultEnableable
import app.list.Enableable
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import recycler.BaseViewHolder as x0_2

class CardViewHolder(itemView: View) : x0_2(itemView), CardItemView, Enableable, util.compare.DiffItemContract {
    val selectionState = DefaultEnableable()

    init {
        val context = itemView.context
        itemView.background = Backgrounds.selectableItem(context)
    }

    override val tickView: ImageView = itemView.findViewById<ImageView>(R.id.card_tick_selected)!!
    override val iconView = ImageWidget(itemView, R.id.card_icon)
    override val numberView = TextViewBinder(itemView, R.id.card_number)
    /**
     * Mode 0 maps NORMAL and ACTIVE to the card_expiration style and ERROR to the expired style.
     */
    override val expirationView = TextStyleHolder(itemView, R.id.card_expiration_date, false, 0)

    /**
     * Type 0 makes the listener show tickView when selected and hide it with GONE otherwise.
     */
    override val selectionListener = CardViewStateListener(itemView, this, 0)
    override val actionsHolder = CardActionsHolder(itemView, this)
    override val nonActiveOptionView = TextWidget(itemView, R.id.card_non_active_option)

    override fun isEnabled(): Boolean = selectionState.enabled
}

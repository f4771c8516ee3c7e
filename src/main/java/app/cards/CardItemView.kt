package app.cards

import android.widget.ImageView
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui5.CardActionsHolder
import app.ui5.CardViewStateListener
import app.ui5.TextStyleHolder

/**
 * The views of one payment card row: tick, icon, number, expiry, selection state, actions and the
 * "not active" option.
 */
internal interface CardItemView {
    val tickView: ImageView
    val iconView: ImageWidget
    val numberView: TextViewBinder
    val expirationView: TextStyleHolder
    val selectionListener: CardViewStateListener
    val actionsHolder: CardActionsHolder
    val nonActiveOptionView: TextWidget
}

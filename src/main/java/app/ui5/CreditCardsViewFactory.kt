/*
 * Creates one view binding for the credit cards screen, chosen by the type code: 0 gives the title
 * text, 1 the card list, and any other value the empty-state placeholder.
 */
package app.ui5

import app.async.AndroidListScreen
import app.swipe.SpannedViewHolderItem
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity

internal class CreditCardsViewFactory(private val activity: CreditCardsActivity, private val type: Int) :
    () -> Any {
    override fun invoke(): Any =
        when (type) {
            0 -> TextViewBinder(activity, R.id.cards_title)
            // Rows inflate card_item into CardViewHolder. Swipe is switched on before
            // updateSwipeHelper is called.
            1 -> AndroidListScreen(
                activity,
                R.id.cards_recycler,
                SpannedViewHolderItem(R.layout.card_item, R.drawable.item_swipe_remove_background, ::CardViewHolder)
            ).apply { swipeEnabled = true; updateSwipeHelper() }
            else -> CardsEmptyPlaceholder(activity)
        }
}

/*
 * Holds the views of one saved-card row. On creation it gives the row a card background, then
 * binds an icon, the number, the expiration date, a selection tick and an accessory area, each by
 * view id.
 */
package app.customer.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.backgrounds.CardBackground
import app.checkout.screens.CartScreen
import app.ui.binding.ImageWidget
import app.ui.binding.ViewBinder
import app.ui.widgets.CardAccessoryBinder
import app.ui5.TextStyleHolder as ExpirationBinder
import app.ui.binding.TextViewBinder as NumberBinder
import com.itsmyride.passenger.R

class CardViewHolder(itemView: View) : recycler.BaseViewHolder(itemView), CartScreen {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the background is
     * set before any binder below is created.
     */
    init {
        itemView.background = CardBackground.create(itemView.context)
    }

    @JvmField val iconView = ImageWidget(itemView, R.id.card_icon)
    @JvmField val numberView = NumberBinder(itemView, R.id.card_number, 3).apply {
        (view as TextView).isSelected = true
    }
    @JvmField val expirationView = ExpirationBinder(itemView, R.id.card_expiration_date, false, 3)
    @JvmField val tickView = ViewBinder(itemView, R.id.card_tick_selected)
    @JvmField val accessory = CardAccessoryBinder(itemView)
}

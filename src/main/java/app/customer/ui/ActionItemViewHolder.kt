/*
 * Holds one action row's icon, main text and secondary text, each bound by view id inside the item
 * view as soon as the holder is built.
 */
package app.customer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.cards.CardComponent
import com.itsmyride.passenger.R

class ActionItemViewHolder(item: View) : recycler.BaseViewHolder(item), CardComponent {
    val icon = ImageWidget(item, R.id.action_item_icon)
    val mainText = TextViewBinder(item, R.id.action_item_main_text, 0)
    val secondaryText = TextViewBinder(item, R.id.action_item_secondary_text, 0)
}

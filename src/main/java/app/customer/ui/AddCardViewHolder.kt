/*
 * Binds a row's add-card button, looked up by ID inside the given view group.
 */
package app.customer.ui

import android.view.ViewGroup
import app.ui.binding.TextWidget
import app.ui.binding.ViewBinder
import com.itsmyride.passenger.R

class AddCardViewHolder(view: ViewGroup) : ViewBinder(view) {
    val addCardButton = TextWidget(view, R.id.trip_info_add_card_button)
}

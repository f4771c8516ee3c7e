/*
 * Holds the name and value text bindings for one row of the top-up confirmation details list. They
 * are looked up by id once, when the holder is built.
 */
package app.ui5

import android.view.View
import app.trip.TripCallback
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import androidx.recyclerview.widget.RecyclerView.ViewHolder as x0_2

internal class TopUpConfirmationItemViewHolder(itemView: View) :
    x0_2(itemView),
    TripCallback {

    val nameView = TextViewBinder(itemView, R.id.wallet_top_up_by_card_confirmation_item_name)
    val valueView = TextViewBinder(itemView, R.id.wallet_top_up_by_card_confirmation_item_value)
}

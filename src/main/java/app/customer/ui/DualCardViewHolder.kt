/*
 * Binds a card's text and shows or hides its surrounding container. Type 1 uses the trip
 * destination address views, and any other type uses the referral share message views.
 */
package app.customer.ui

import android.view.View
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R

class DualCardViewHolder(rootView: View, val type: Int) :
    TextViewBinder(rootView, if (type == 1) R.id.trip_card_destination_address_text else R.id.referral_share_message_text) {

    /**
     * The lookup is forced non-null, so construction throws if the layout lacks the chosen
     * container.
     */
    val container: View = when (type) {
        1 -> rootView.findViewById<View>(R.id.trip_card_destination_address)!!
        else -> rootView.findViewById<View>(R.id.referral_share_message_container)!!
    }

    /**
     * Type 0 only sets the container to GONE or VISIBLE and leaves the text binder's own
     * visibility as it was. Every other type runs the binder's logic first and then updates the
     * container.
     */
    override fun setVisible(visible: Boolean) {
        when (type) {
            0 -> container.visibility = if (visible) View.VISIBLE else View.GONE
            else -> {
                super.setVisible(visible)
                container.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }
    }
}

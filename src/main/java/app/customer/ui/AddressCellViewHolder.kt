/*
 * Holds the views of one address row in a recycler list: two text lines and an image, each looked
 * up by id inside the row's item view when the holder is built.
 */
package app.customer.ui

import android.view.View
import com.itsmyride.passenger.R
import drawables.Backgrounds
import recycler.BaseViewHolder
import app.session.ItemFilter
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder

class AddressCellViewHolder(itemView: View) : BaseViewHolder(itemView), ItemFilter {
    init {
        // Gives the whole row a touch highlight; this init block is declared first, so it runs
        // before the property initializers below.
        itemView.background = Backgrounds.createTouchHighlight(itemView.context)
    }

    val firstAddressLine = TextViewBinder(itemView, R.id.address_cell_first_address_line, 0)
    val secondAddressLine = TextViewBinder(itemView, R.id.address_cell_second_address_line, 0)
    val addressImage = ImageWidget(itemView, R.id.address_cell_image)
}

/*
 * Holds a saved place row. The icon is wrapped directly, and the title is bound through a
 * TextStyleHolder built with argument 2.
 */
package app.customer.ui

import android.view.View
import android.widget.ImageView
import recycler.BaseViewHolder
import app.places.PlaceEditScreen
import app.ui.binding.ImageWidget
import app.ui5.TextStyleHolder
import com.itsmyride.passenger.R

class SavedPlaceViewHolder(itemView: View) : PlaceEditScreen,
    BaseViewHolder(itemView) {
  @JvmField
  val iconView: ImageWidget = ImageWidget(itemView.findViewById<View>(R.id.saved_place_icon) as ImageView)

  @JvmField
  val titleView: TextStyleHolder = TextStyleHolder(itemView, R.id.saved_place_title, 2)
}

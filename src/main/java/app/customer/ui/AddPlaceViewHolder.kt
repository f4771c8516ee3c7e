/*
 * Holds one list row for adding a new place, wrapping its icon in an ImageWidget once, when the
 * holder is built.
 */
package app.customer.ui

import android.view.View
import android.widget.ImageView
import recycler.BaseViewHolder
import app.places.PlaceSelectionScreen
import app.ui.binding.ImageWidget
import com.itsmyride.passenger.R

class AddPlaceViewHolder(itemView: View) : PlaceSelectionScreen, BaseViewHolder(itemView) {
  /**
   * The cast throws if add_new_place_icon is missing or is not an ImageView.
   */
  @JvmField
  val icon: ImageWidget = ImageWidget(itemView.findViewById<View>(R.id.add_new_place_icon) as ImageView)
}

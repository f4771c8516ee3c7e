/*
 * Holds one place type grid row, made up of an icon, a selection view and a ChipFlagHolder that is
 * given this holder and the icon.
 */
package app.customer.ui

import android.view.View
import android.widget.ImageView
import recycler.BaseViewHolder
import app.trip.screen2.FilterItemContract
import app.ui.binding.ViewBinder
import app.ui5.ChipFlagHolder
import com.itsmyride.passenger.R

class PaymentTypeViewHolder(itemView: View) : FilterItemContract,
    BaseViewHolder(itemView) {
  val iconView: ImageView = itemView.findViewById<ImageView>(R.id.edit_place_place_type_icon)!!

  val selectionView: ViewBinder = ViewBinder(itemView, R.id.edit_place_place_type_selection)

  /**
   * This is declared after iconView so the icon is already set when it is passed in; placed above
   * it, the icon would still be null.
   */
  val presenter: ChipFlagHolder = ChipFlagHolder(this, iconView)
}

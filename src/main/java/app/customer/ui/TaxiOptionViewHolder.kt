/*
 * Holds one taxi option row. Its name, icon and tick views are found when the holder is built, and
 * the name view is also wrapped in a TextViewBinder.
 */
package app.customer.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.options.TaxiOptionView
import app.ui.binding.TextViewBinder
import app.ui5.CardViewStateListener
import com.itsmyride.passenger.R
import recycler.BaseViewHolder

class TaxiOptionViewHolder(itemView: View) : BaseViewHolder(itemView), TaxiOptionView {

  /**
   * Each !! throws during construction if the inflated layout lacks that id.
   */
  val nameText = itemView.findViewById<TextView>(R.id.taxi_option_name)!!
  val iconImage = itemView.findViewById<ImageView>(R.id.taxi_option_icon)!!
  val tickImage = itemView.findViewById<ImageView>(R.id.taxi_option_tick)!!

  val nameView = TextViewBinder(itemView, R.id.taxi_option_name, 0)
  val clickHandler = CardViewStateListener(itemView, this, 2)
}

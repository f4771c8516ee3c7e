/*
 * Holds a priority message row, wrapping its image and title views once. Each cast throws if its
 * id is missing or points to another view type.
 */
package app.customer.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import recycler.BaseViewHolder
import app.places.PlaceSearchScreen
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R

class PriorityMessageViewHolder(itemView: View) : PlaceSearchScreen,
    BaseViewHolder(itemView) {
  @JvmField
  val iconView: ImageWidget = ImageWidget(itemView.findViewById<View>(R.id.priority_message_image) as ImageView)

  @JvmField
  val titleView: TextViewBinder = TextViewBinder(itemView.findViewById<View>(R.id.priority_message_title) as TextView)
}

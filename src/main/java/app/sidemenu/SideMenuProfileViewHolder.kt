/*
 * Profile row holder that adds a rating container and a rating text binder, which shows or hides
 * the whole container.
 */
package app.sidemenu

import android.view.View
import android.view.ViewGroup
import com.itsmyride.passenger.R.id as ViewIds
import menu.item.StyledMenuEntry

class SideMenuProfileViewHolder(itemView: View): SideMenuItemViewHolder(itemView), StyledMenuEntry {
  val ratingContainerView = itemView.findViewById<ViewGroup>(ViewIds.side_menu_item_rating_container)!!
  val ratingTextHolder = SideMenuTextViewHolder(itemView, this)
}

/*
 * Styled row holder whose secondary text color is set per status by styler scheme 0.
 */
package app.sidemenu

import android.view.View
import com.itsmyride.passenger.R.id as ViewIds
import menu.item.BadgeMenuEntry

class SideMenuStyledViewHolder(itemView: View): SideMenuItemViewHolder(itemView), BadgeMenuEntry {
  val secondaryTextStyler = SideMenuTextColorStyler(itemView, ViewIds.side_menu_item_secondary_text, 0)
}

/*
 * Acts as the shared base for side menu row holders. It looks up the icon and main text views
 * once, when the holder is built, and wraps them in binders, so each subclass adds only its own
 * views.
 */
package app.sidemenu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import menu.item.MenuEntry

abstract class SideMenuItemViewHolder(itemView: View): MenuEntry, recycler.BaseViewHolder(itemView) {
  @JvmField
  val iconView: ImageViewWithIndicator = itemView.findViewById<ImageViewWithIndicator>(ViewIds.side_menu_item_icon)!!
  val iconViewHolder = ImageWidget(iconView)
  val itemBadge = TabIndicatorToggle(this)
  val mainTextHolder = TextViewBinder(itemView, ViewIds.side_menu_item_main_text, 0)
}

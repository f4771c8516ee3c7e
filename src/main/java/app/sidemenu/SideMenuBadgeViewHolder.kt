/*
 * Gives a badge row of the side menu a rounded, accent-tinted background behind its secondary text
 * and exposes that text through a binder.
 */
package app.sidemenu

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import app.theme.MetricsFactory
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R
import com.itsmyride.passenger.R.id as ViewIds
import menu.item.MenuBadge

class SideMenuBadgeViewHolder(itemView: View): SideMenuItemViewHolder(itemView), MenuBadge {
  val secondaryTextHolder: TextViewBinder
  init {
    val textView = itemView.findViewById<TextView>(ViewIds.side_menu_item_secondary_text)!!
    secondaryTextHolder = TextViewBinder(textView)
    val context = itemView.context

    val backgroundDrawable = GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      setColor(MetricsFactory.instance(context).accent.color)
      val radius = context.resources.getDimension(R.dimen.side_menu_new_label_corner_radius)
      // The eight values are the x and y radii of the four corners, and all of them get the same
      // dimension.
      setCornerRadii(FloatArray(8) { radius })
    }
    textView.background = backgroundDrawable
  }
}

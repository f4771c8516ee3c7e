/*
 * Styles the order summary time label and its icon together. applyValue picks one color from the
 * TextStyle and sets it as both the label's text color and the icon's tint, so the two always
 * match.
 */
package app.customer.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.design.ThemeColors
import app.design.ThemePalette
import app.style.TextStyle
import app.ui.binding.TextAppearanceBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerOrderSummaryActivity

/**
 * This passes false where the other TextAppearanceBinder subclasses pass an Int, so a different
 * superclass constructor is used.
 */
class TimeLabelStyler(activity: CustomerOrderSummaryActivity) : TextAppearanceBinder(activity, R.id.order_summary_time_label, false) {
  /** The clock icon beside the time label. */
  val iconView: ImageView = activity.findViewById(R.id.order_summary_time_icon)!!

  // Built in mode 0, which styles through applyValue, so there is no style resource.
  override fun appearanceOf(value: TextStyle): Int = 0

  override fun applyValue(value: TextStyle) {
    // With ERROR, both the label and the icon get the palette error color; any other style resets
    // both to the default text color.
    val color = when(value) {
      TextStyle.ERROR -> ThemePalette.shared.of(view.context).error.color
      else -> ThemeColors.text.colorStateList(view.context).defaultColor
    }
    (view as TextView).setTextColor(color)
    // ColorStateList.valueOf gives one color for every state, so the icon keeps the same tint when
    // pressed or disabled.
    iconView.imageTintList = ColorStateList.valueOf(color)
  }
}

/*
 * Colors the trip info operation title by text style, and tints the icon from the holder's
 * firstLazy with the same color. Because both are set in one call, the label and the icon cannot
 * drift apart.
 */
package app.customer.ui

import android.view.View
import android.widget.TextView
import app.design.ThemeColors
import app.design.ThemePalette
import app.style.TextStyle
import app.ui.binding.TextAppearanceBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.ImageViewForTextButton

class OperationRowViewHolder(view: View, val tripInfoHolder: DriverViewHolder) : TextAppearanceBinder(view, R.id.trip_info_operation_title, 0) {
  // Built in mode 0, which styles through applyValue, so there is no style resource.
  override fun appearanceOf(value: TextStyle): Int = 0

  /**
   * Reading firstLazy.value runs its initializer on the first call, and the cast fails unless that
   * initializer yields an ImageViewForTextButton.
   */
  override fun applyValue(value: TextStyle) {
    // ERROR takes the theme's error color, and every other style takes the default color of the
    // text color state list.
    val color = when(value) {
      TextStyle.ERROR -> ThemePalette.shared.of(view.context).error.color
      else -> ThemeColors.text.colorStateList(view.context).defaultColor
    }
    (view as TextView).setTextColor(color)
    (tripInfoHolder.firstLazy.value as ImageViewForTextButton).setTint(color)
  }
}

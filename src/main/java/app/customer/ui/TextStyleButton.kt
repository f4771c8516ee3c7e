/*
 * Maps a TextStyle to a style resource and applies that resource to the bound TextView.
 */
package app.customer.ui

import android.app.Activity
import app.style.TextStyle
import app.ui.binding.TextAppearanceBinder
import com.itsmyride.passenger.R

class TextStyleButton(activity: Activity, resource: Int, flags: Int) : TextAppearanceBinder(activity, resource, flags) {
  /**
   * The style is chosen by ordinal: 0 and 1 give the positive style, 2 the negative one, and any
   * later ordinal throws NoWhenBranchMatchedException.
   */
  override fun appearanceOf(value: TextStyle): Int = when(value.ordinal) {
    0, 1 -> R.style.text_02_H2_POSITIVE
    2 -> R.style.text_02_H2_NEGATIVE
    else -> throw NoWhenBranchMatchedException()
  }

  // In mode 0 the same style resource is applied directly.
  override fun applyValue(value: TextStyle) {
    (view as android.widget.TextView).setTextAppearance(appearanceOf(value))
  }
}

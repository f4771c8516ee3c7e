package app.customer.ui

import android.app.Activity
import android.widget.TextView
import app.style.TextStyle
import app.theme.MetricsFactory as ThemeStyles
import app.ui.binding.TextAppearanceBinder

class StyledTextView(
  activity: Activity,
  textViewId: Int,
  attributeValueId: Int
) : TextAppearanceBinder(activity, textViewId, attributeValueId) {
  // Styled through applyValue (mode 0), so there is no style resource.
  override fun appearanceOf(value: TextStyle): Int = 0

  override fun applyValue(style: TextStyle) {
    (view as TextView).setTextColor(
      // The highlighted style takes the emphasized text colour, every other one the regular.
      when (style) {
        TextStyle.ACTIVE -> ThemeStyles.text.resolve(view.context).emphasized.color
        else -> ThemeStyles.text.resolve(view.context).regular.color
      }
    )
  }
}

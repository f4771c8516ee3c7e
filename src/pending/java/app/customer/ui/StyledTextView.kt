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
  override fun applyValue(style: TextStyle) {
    (view as TextView).setTextColor(
      when (OrderStatusSwitchMap.textStyleCases[style.ordinal]) {

        1 -> ThemeStyles.text.resolve(view.context).emphasized.color
        else -> ThemeStyles.text.resolve(view.context).regular.color
      }
    )
  }
}

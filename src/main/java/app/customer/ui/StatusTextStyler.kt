/*
 * Colours a status TextView by style: the accent_negative colour for TextStyle.ERROR, and
 * otherwise the theme's text colour at index 5.
 */
package app.customer.ui

import android.app.Activity
import android.widget.TextView
import androidx.annotation.IdRes
import app.style.TextStyle
import app.theme.MetricsFactory as ThemeStyles
import app.ui.binding.TextAppearanceBinder
import com.itsmyride.passenger.R

class StatusTextStyler(activity: Activity, @IdRes idRes: Int, variant: Int) :
    TextAppearanceBinder(activity, idRes, variant) {
    // Built in mode 0, which styles through applyValue, so there is no style resource.
    override fun appearanceOf(style: TextStyle): Int = 0

    override fun applyValue(style: TextStyle) {
        // The cast throws if the bound view is not a TextView.
        val textView = view as TextView
        val color = if (style == TextStyle.ERROR) {
            textView.context.getColor(R.color.accent_negative)
        } else {
            ThemeStyles.get(textView.context).textColors.colorAt(5)
        }
        textView.setTextColor(color)
    }
}

/*
 * Colors a text view by load status, with the palette picked by a fixed scheme number. The base
 * binder passes a text style, the override maps it by ordinal onto a status, and the status
 * overload picks a color and sets it.
 */
package app.sidemenu

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.status.ValueStatus
import app.style.TextStyle
import app.theme.MetricsFactory
import app.ui.binding.TextAppearanceBinder
import com.itsmyride.passenger.R

// styleType selects which color scheme the text follows for each status.
class SideMenuTextColorStyler: TextAppearanceBinder {
  /**
   * Fixed at construction. Values 0 to 4 pick specific palettes, and any other value falls to the
   * default branch.
   */
  val styleType: Int

  constructor(activity: Activity, textId: Int, styleType: Int) : super(activity, textId, 0) {
    this.styleType = styleType
  }

  constructor(view: View, textId: Int, styleType: Int) : super(view, textId, 0)  {
    this.styleType = styleType
  }

  /**
   * Every branch casts view to TextView, so binding another view type throws ClassCastException.
   */
  // The base binds app.style.TextStyle; its three constants stand for the three statuses in order.
  override fun applyValue(value: TextStyle) = applyValue(ValueStatus.values()[value.ordinal])

  // Built with mode 0, so the base never asks for a style resource.
  override fun appearanceOf(value: TextStyle): Int = 0

  fun applyValue(style: ValueStatus) {
    when(styleType) {
      0 -> {
        val textView = this.view as TextView
        val color = when(style) {
          ValueStatus.LOADING -> MetricsFactory.instance(textView.context).neutral.colorAt(5)
          ValueStatus.READY -> MetricsFactory.instance(textView.context).accent.color
          ValueStatus.ERROR -> MetricsFactory.instance(textView.context).negative.color
        }
        textView.setTextColor(color)
      }
      // Scheme 1 only singles out errors; loading and ready share the theme color at index 2.
      1 -> {
        val textView = this.view as TextView
        val color = when(style) {
          ValueStatus.ERROR -> textView.context.getColor(R.color.accent_negative)
          else -> MetricsFactory.instance(textView.context).colors().colorAt(2)
        }
        textView.setTextColor(color)
      }
      // Unlike the other schemes, this one picks a resource id first and resolves it after the
      // when. For example, READY gives accent_positive, while LOADING falls to technical_6.
      2 -> {
        val color = when(style) {
          ValueStatus.READY -> R.color.accent_positive
          ValueStatus.ERROR -> R.color.accent_negative
          else -> R.color.technical_6
        }
        val textView = this.view as TextView
        textView.setTextColor(textView.context.getColor(color))
      }
      // Errors get technical_6, while loading and ready both use the accent color.
      3 -> {
        val textView = this.view as TextView
        val color = when(style) {
          ValueStatus.ERROR -> textView.context.getColor(R.color.technical_6)
          else -> MetricsFactory.instance(textView.context).accent.color
        }
        textView.setTextColor(color)
      }
      // Like scheme 1, but non-error text uses the neutral shade at index 3.
      4 -> {
        val textView = this.view as TextView
        val color = when(style) {
          ValueStatus.ERROR -> textView.context.getColor(R.color.accent_negative)
          else -> MetricsFactory.instance(textView.context).neutral.colorAt(3)
        }
        textView.setTextColor(color)
      }
      else -> {
      val textView = this.view as TextView
      val color = when(style) {
          ValueStatus.ERROR -> MetricsFactory.instance(textView.context).negative.color
          else -> {
             // Only the selector's default color is used, so the text keeps one color whatever its
             // pressed or other state.
             ContextCompat.getColorStateList(
              textView.context,
              R.color.selector_classic_basic_content
            )!!.defaultColor
          }
      }
        textView.setTextColor(color)
      }
    }
  }
}

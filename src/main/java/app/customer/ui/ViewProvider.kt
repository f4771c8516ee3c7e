/*
 * Returns, per type, a binder for the given button: types 0 to 2 wrap the TextView matching an id
 * (types 1 and 2 use the same tip id), and any other type wraps the button itself.
 */
package app.customer.ui
import app.ui.binding.TextWidget as ButtonWidget

import android.widget.Button
import android.widget.TextView
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R

internal class ViewProvider(val button: Button, val type: Int) :
    () -> Any {
    override fun invoke(): Any =
        when (type) {
            0 -> {
                TextViewBinder(button.findViewById<TextView>(R.id.bonus_button)!!)
            }
            1 -> {
                TextViewBinder(button.findViewById<TextView>(R.id.tip_button)!!)
            }
            2 -> {
                TextViewBinder(button.findViewById<TextView>(R.id.tip_button)!!)
            }
            else -> {
                ButtonWidget(button)
            }
        }
}

/*
 * Binds the SOS button of the trip total screen and writes its text to an inner label.
 */
package app.customer.ui

import android.view.View
import android.widget.TextView
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripTotalActivity

class SosButtonView(screen: CustomerTripTotalActivity) :
    TextWidget(screen, R.id.sos_button) {

    val text: TextView = view.findViewById<TextView>(R.id.sos_button_text)!!

    /**
     * The this qualifier is needed because the parameter named text shadows the label property.
     */
    override fun updateText(text: String?) {
        this.text.text = text
    }

    override fun setValue(value: Any?) {
        updateText(value as String?)
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout, so neighboring views
     * don't shift when it hides.
     */
    override fun setVisible(visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }
}

/*
 * Binds the trip screen's SOS button and writes its text to the inner text view.
 */
package app.customer.ui

import android.widget.TextView
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripActivity

class SosButtonItem(activity: CustomerTripActivity) : TextWidget(activity, R.id.sos_button) {

  val sosButtonText: TextView = view.findViewById<TextView>(R.id.sos_button_text)!!

  override fun updateText(text: String?) {
    sosButtonText.text = text
  }

  /**
   * A value that is not a String throws ClassCastException on the cast.
   */
  override fun setValue(value: Any?) {
    updateText(value as String?)
  }


  /**
   * Hiding keeps the button's layout space but makes it transparent and untappable.
   */
  override fun setVisible(visible: Boolean) {
    with(view) {
      isEnabled = visible
      alpha = if (visible) 1f else 0f
    }
  }

  override fun setEnabled(enabled: Boolean) {
  }
}

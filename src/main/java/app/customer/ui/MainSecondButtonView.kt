/*
 * Adapts the main screen's second vertical button: text goes to an inner title view, while the
 * container stays the bound view.
 */
package app.customer.ui

import android.widget.TextView
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerMainActivity

class MainSecondButtonView(screen: CustomerMainActivity) :
    TextWidget(screen, R.id.main_second_vertical_button_container) {

    val title = screen.findViewById<TextView>(R.id.main_second_vertical_button_title)!!

    init {
        // Clips the container's drawing to its outline shape.
        view.clipToOutline = true
    }

    override fun updateText(text: String?) {
        title.text = text
    }

    /**
     * A non-null value that is not a String throws ClassCastException, and null leaves the title
     * empty.
     */
    override fun setValue(value: Any?) {
        updateText(value as String?)
    }

}

/*
 * Binds the first vertical button on the main screen. The container is the bound view, and text
 * goes to a separate title TextView.
 */
package app.customer.ui

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerMainActivity

class MainVerticalButton(activity: CustomerMainActivity) : TextWidget(activity, R.id.main_first_vertical_button_container) {
  val titleView: TextView = activity.findViewById<TextView>(R.id.main_first_vertical_button_title)!!

  /**
   * Clips the container to its outline; the cast throws if the view is not a ConstraintLayout.
   */
  init {
    (view as ConstraintLayout).setClipToOutline(true)
  }

  override fun updateText(value: String?) {
    titleView.text = value
  }

  /**
   * A non-String value throws ClassCastException, while null is passed on and clears the title.
   */
  override fun setValue(value: Any?) {
    updateText(value as String?)
  }
}

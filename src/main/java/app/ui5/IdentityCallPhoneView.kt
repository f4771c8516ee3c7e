/*
 * Shows a formatted phone pattern in a text view, while visibility is controlled on the
 * surrounding container instead of the text view itself.
 */
package app.ui5

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import richtext.StyledText as PhonePattern
import app.view.ValueView
import app.ui.binding.ViewBinder
import com.itsmyride.passenger.R
import text.SpannableFormatter

internal class IdentityCallPhoneView(activity: Activity) :
    ViewBinder(activity, R.id.identity_call_phone_pattern),
    ValueView {
    private val container: View = activity.findViewById<View>(R.id.identity_call_phone_pattern_container)!!

    /**
     * A null value clears the text. Any other value must be a PhonePattern, otherwise the cast
     * throws, and it is turned into spanned text.
     */
    override fun setValue(value: Any?) {
        (view as TextView).text = if (value == null) null
        else SpannableFormatter.buildSpannedText(view.context, value as PhonePattern)
    }

    /**
     * Hiding the container also hides the text view inside it.
     */
    override fun setVisible(value: Boolean) {
        container.isVisible = value
    }
}

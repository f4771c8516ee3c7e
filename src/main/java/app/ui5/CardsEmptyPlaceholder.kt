/*
 * Adapts the credit-card screen's empty-state views to the value and toggle interfaces: enable and
 * visibility calls go to the placeholder container through a ViewBinder, and setValue writes into
 * its text view.
 */
package app.ui5

import android.widget.TextView
import app.ui.binding.ViewBinder
import app.view.Toggleable
import app.view.ValueView
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.CreditCardsActivity

class CardsEmptyPlaceholder(activity: CreditCardsActivity) : ValueView, Toggleable {
    private val placeholder: ViewBinder = ViewBinder(activity, ViewIds.cards_empty_placeholder)
    private val placeholderText: TextView = activity.findViewById<TextView>(
        ViewIds.cards_empty_placeholder_text
    )!!

    override fun setEnabled(enabled: Boolean) {
        placeholder.setEnabled(enabled)
    }

    override fun setValue(value: Any?) {
        // A null value clears the text, and a value that is not a String throws
        // ClassCastException.
        placeholderText.text = value as String?
    }

    override fun setVisible(visible: Boolean) {
        placeholder.setVisible(visible)
    }
}

/*
 * Binds the transactions empty-state container as a ViewBinder and adds setValue, which writes a
 * string into its text view.
 */
package app.ui5

import android.app.Activity
import android.widget.TextView
import app.ui.binding.ViewBinder
import app.view.ValueView
import com.itsmyride.passenger.R.id as ViewIds

class TransactionsEmptyPlaceholder(activity: Activity) : ViewBinder(activity, ViewIds.transactions_empty_placeholder), ValueView {
    /**
     * The text is looked up under the placeholder root, not the whole activity; a missing view
     * throws at construction because of the not-null assertion.
     */
    private val placeholderText: TextView = view.findViewById<TextView>(ViewIds.transactions_empty_placeholder_text)!!
    override fun setValue(value: Any?) { placeholderText.text = value as String? }
}

/*
 * Styles a button at construction with a themed background and text color, and exposes its label
 * and value views through lazy lookups.
 */
package app.customer.ui

import android.view.View
import android.widget.Button
import app.drawables.ButtonBackgrounds
import recycler.BaseViewHolder
import app.theme.Theme
import app.trip.model.TripEventListener
import com.itsmyride.passenger.R

class ButtonViewHolder2(itemView: Button) : BaseViewHolder(itemView),
    TripEventListener {

    init {
        itemView.background = ButtonBackgrounds.create(itemView.context)
        itemView.setTextColor(Theme.colors.resolve(itemView.context))
    }

    /**
     * These lazies are not synchronized, so they must be read from one thread. When no view
     * carries the id, each falls back to the button itself, so it never yields null.
     */
    val labelLazy: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<View>(R.id.label) ?: itemView }
    val valueLazy: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) { itemView.findViewById<View>(R.id.value) ?: itemView }
}

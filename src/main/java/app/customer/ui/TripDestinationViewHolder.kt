/*
 * Binds a destination row's title and subtitle. Building the title binder also marks the row view
 * as selected, as a side effect of field initialization.
 */
package app.customer.ui

import android.view.ViewGroup
import app.ui.binding.TextViewBinder
import app.ui.binding.ViewBinder
import app.ui.binding.TextViewBinder as TitleBinder
import com.itsmyride.passenger.R

class TripDestinationViewHolder(view: ViewGroup) : ViewBinder(view) {
    val destinationTitle = TitleBinder(view, R.id.trip_info_destination_title, 4).also {
        view.isSelected = true
    }
    val destinationSubtitle = TextViewBinder(view, R.id.trip_info_destination_subtitle, 0)
}

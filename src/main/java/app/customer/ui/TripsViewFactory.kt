/*
 * Builds the list of the trips screen for type 0, and an empty-state placeholder binder for any
 * other type.
 */
package app.customer.ui

import app.dispatch5.TaggedHolder
import app.async.LinearSwipeListView
import app.async.SpacingItemDecoration
import app.ui.binding.ViewBinder
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.view.CustomerTripsActivity
import trips.TripsView

class TripsViewFactory(val activity: CustomerTripsActivity, val type: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                // Rows are created by the activity's createViewHolder. TaggedHolder keys them by
                // every TripsView.TripType entry in declaration order, and items are spaced by
                // size_M and size_L.
                val view = LinearSwipeListView(
                    activity, R.id.trips_trips_list, TaggedHolder(TripsView.TripType.entries.toTypedArray(), activity::createViewHolder), null,
                    SpacingItemDecoration(activity.resources, R.dimen.size_M, R.dimen.size_L)
                )
                view
            }
            else -> ViewBinder(activity, R.id.trips_empty_placeholder)
        }
    }
}

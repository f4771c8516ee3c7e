/*
 * Produces one element of the select-saved-place-on-map screen per type code: 0 a back-button
 * presenter, 1 the title, 2 the description, 3 the pin, 4 the my-location view, 5 the confirm
 * button, any other the map fragment. Results are typed Any, so callers cast according to the type
 * they asked for.
 */
package app.customer.ui

import android.os.Handler
import app.tasks4.DispatchTask
import app.ui.binding.ActivityImageWidget
import app.ui.binding.BackButtonPresenter
import app.ui.binding.ButtonBinder
import app.ui.binding.PinViewBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.ViewBinder
import com.itsmyride.passenger.R
import app.mapview.BaseMapFragment
import com.lanviren.taxi.customer.view.CustomerSelectSavedPlaceOnMapActivity

internal class SelectSavedPlaceViewProvider(val activity: CustomerSelectSavedPlaceOnMapActivity,
                                            val type: Int) : () -> Any {
    override fun invoke(): Any {
        return when (type) {
            0 -> {
                BackButtonPresenter(ActivityImageWidget(activity, R.id.select_saved_place_on_map_back_button), activity.backButton())
            }
            1 -> {
                TextViewBinder(activity, R.id.select_saved_place_on_map_title)
            }
            2 -> {
                val description = ActivityTextView(activity, R.id.select_saved_place_on_map_description)
                // Each type-2 call also posts a DispatchTask for the description to the main
                // thread 3,000 ms later; the pending task keeps the widget reachable until it
                // runs.
                Handler(activity.getMainLooper()).postDelayed(DispatchTask(description, 22), 3000L)
                description
            }
            3 -> {
                PinViewBinder(activity, R.id.select_saved_place_on_map_pin)
            }
            4 -> {
                ViewBinder(activity, R.id.select_saved_place_on_map_my_location)
            }
            5 -> {
                ButtonBinder(activity, R.id.select_saved_place_on_map_confirm_button)
            }
            else -> activity.getSupportFragmentManager().findFragmentById(R.id.map_fragment) as BaseMapFragment
        }
    }
}

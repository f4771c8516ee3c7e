/*
 * Builds one element of the select-on-map screen, picked by an integer kind fixed at construction,
 * and returns it as Any, so callers must cast the result themselves. Each invoke constructs a
 * fresh binder or widget for a view id, except the fallback, which looks up the existing map
 * fragment.
 */
package app.map.ui
import app.map.ui.SheetDialog as MyLocationWidget

import app.mapview.BaseMapFragment
import app.ui.binding.ActivityImageWidget
import app.ui.binding.BackButtonPresenter
import app.ui.binding.LazyViewWidget
import app.ui.binding.PinViewBinder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import com.itsmyride.passenger.R
import com.lanviren.taxi.android.presentation.view.map.MobileSelectOnMapActivity

// Creates the select-on-map screen element chosen by [kind].
@Suppress("ClassName")
class SelectOnMapViewProvider(
    private val activity: MobileSelectOnMapActivity,
    private val kind: Int
) : () -> Any {
    /**
     * Any kind other than 0 to 6 returns the map_fragment fragment, and that cast throws if the
     * lookup finds nothing or a different fragment type, so the fragment must already be attached.
     */
    override operator fun invoke(): Any = when (kind) {
        // Pairs an image widget for the back button with the activity's backButton() result in one
        // presenter.
        0 -> BackButtonPresenter(ActivityImageWidget(activity, R.id.select_on_map_back_button), activity.backButton())
        1 -> LazyViewWidget(activity, R.id.select_on_map_info_card)
        2 -> TextViewBinder(activity, R.id.select_on_map_first_address_line)
        3 -> TextViewBinder(activity, R.id.select_on_map_second_address_line)
        4 -> PinViewBinder(activity, R.id.select_on_map_pin)
        // MyLocationWidget is the import alias for SheetDialog.
        5 -> MyLocationWidget(activity, R.id.select_on_map_my_location)
        6 -> TextWidget(activity, R.id.select_on_map_confirm_button)
        else -> (activity.supportFragmentManager
            .findFragmentById(R.id.map_fragment) as BaseMapFragment)
    }
}

/*
 * Supplies the region picker's widgets by slot index: 0 is the search box, and any other index is
 * a swipe list whose holder builds a view holder for each RegionItemType through the activity's
 * createViewHolder.
 */
package app.ui5

import app.async.LinearSwipeListView
import app.dispatch5.TaggedHolder
import app.regionpicker.RegionItemType
import app.ui.binding.TextFieldBinder
import com.itsmyride.passenger.R.id as ViewIds
import com.lanviren.taxi.android.presentation.view.RegionPickerActivity

class RegionPickerViewFactory(private val activity: RegionPickerActivity, private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return TextFieldBinder(activity, ViewIds.region_picker_search_box)
            else -> return LinearSwipeListView(activity, ViewIds.region_picker_list, TaggedHolder(RegionItemType.entries.toTypedArray(), activity::createViewHolder))
        }
    }
}

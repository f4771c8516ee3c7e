/*
 * Binds the tips section of the trip info card: title and subtitle texts, a change-tips action and
 * a horizontal list of tip chips. All children are looked up under the given view when the holder
 * is built, so the layout must contain every id.
 */
package app.customer.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.async.AndroidListScreen
import app.async.SpacingItemDecoration
import app.holder.ItemCreator
import app.support.MultiTypeHolder
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.binding.ViewBinder
import com.itsmyride.passenger.R

class TripInfoTipsViewHolder(view: ViewGroup) : ViewBinder(view) {

    val title = TextViewBinder(view, R.id.trip_info_tips_info_title, 0)
    val subtitle = TextViewBinder(view, R.id.trip_info_tips_info_subtitle, 0)

    val changeTipsButton = TextWidget(view, R.id.trip_info_tips_info_change_tips)

    /**
     * Chips inflate tip_item, run horizontally in normal order, and get spacing from size_S and
     * size_L.
     */
    val chipsList = AndroidListScreen(
        view, R.id.trip_info_tips_info_chips,
        MultiTypeHolder(R.layout.tip_item, 10, ItemCreator(4)),
        LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false),
        SpacingItemDecoration(view.resources, R.dimen.size_S, R.dimen.size_L)
    )
}

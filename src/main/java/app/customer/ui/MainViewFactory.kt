/*
 * Builds one piece of the customer main screen, chosen by the integer kind given at construction.
 * Each instance is a no-argument function: invoke looks up a view, fragment or binder on the
 * activity and returns it as Any?, so a caller must cast the result to whatever its kind produces.
 * Nothing is cached, so each call repeats the lookup, and the list kinds build a new adapter,
 * layout manager and decorations every time.
 */
package app.customer.ui
import app.customer.ui.MainSecondButtonView as MainOverlayBinder
import app.customer.ui.MainVerticalButton as MainControlsBinder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.support.MultiTypeHolder as LayoutAdapter
import app.async.AndroidListScreen
import app.async.SpacingItemDecoration
import app.dispatch5.TaggedHolder
import app.list.ListItemDecoration
import app.snap.SnapScrollerFactory
import app.theme.ColorRole
import app.ui.binding.ActionBinder
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.binding.TextWidget
import app.ui.binding.ViewBinder
import com.itsmyride.passenger.R
import app.mapview.BaseMapFragment
import com.lanviren.taxi.customer.presentation.presenter.main.CustomerMainView
import com.lanviren.taxi.customer.view.CustomerMainActivity
import com.lanviren.taxi.design.customviews.ImageViewWithIndicator
import recyclerview.snap.SnapToCenterListener

class MainViewFactory(
    @JvmField val activity: CustomerMainActivity,
    @JvmField val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        // Kinds 0 to 22 map to fixed IDs. 15 is not listed, so 15, any negative value and any
        // value above 22 all reach the else branch and get the second vertical button's icon.
        return when (kind) {
            0 -> activity.findViewById<ImageViewWithIndicator>(R.id.main_open_side_menu)
            1 -> {
                // placesView is read as a Lazy, so taking value forces its creation; the cast
                // throws if it is not a RecyclerView.
                val view = (activity.placesView as Lazy<*>).value as RecyclerView
                // Every PlaceItemType entry is passed along with the activity's
                // createPlaceOptionViewHolder reference.
                val types = CustomerMainView.PlaceItemType.entries.toTypedArray()
                val adapter = TaggedHolder(types, activity::createPlaceOptionViewHolder)
                val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                val decoration = SpacingItemDecoration(activity.resources, R.dimen.size_S, R.dimen.size_L)
                AndroidListScreen(view, adapter, manager, true, decoration)
            }
            2 -> ViewBinder(activity.menuView)
            3 -> activity.findViewById<RecyclerView>(R.id.main_places)
            // The cast throws if no fragment has this ID or if it is not a BaseMapFragment.
            4 -> activity.supportFragmentManager.findFragmentById(R.id.map_fragment) as BaseMapFragment
            5 -> activity.findViewById<View>(R.id.main_bottom_elements_container)
            6 -> MainPanelBinder(activity)
            7 -> ActionBinder(activity, R.id.main_wallet)
            8 -> {
                // The !! fails fast when the layout has no messages list.
                val view = activity.findViewById<RecyclerView>(R.id.main_messages)!!
                val adapter = LayoutAdapter(R.layout.priority_message_item, 10, ::PriorityMessageViewHolder)
                val manager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
                val listScreen = AndroidListScreen(view, adapter, manager, true)
                // The item decoration and the snap-to-center scroll listener are added to the view
                // itself after the list screen is built, so repeated calls add them again.
                view.addItemDecoration(ListItemDecoration(view.resources, 1))
                view.addOnScrollListener(SnapToCenterListener(SnapScrollerFactory(view, 8)))
                listScreen
            }
            9 -> {
                val infoCard = MainInfoCardBinder(activity, R.id.main_info_card)
                // As a side effect, the map card text takes the theme's CARD_TEXT colour whenever
                // this kind is built.
                activity.findViewById<TextView>(R.id.map_card_text)!!
                    .setTextColor(ColorRole.CARD_TEXT.resolve(activity))
                infoCard
            }
            10 -> ViewBinder(activity, R.id.main_demo_view)
            11 -> TextViewBinder(activity, R.id.main_first_vertical_new_badge)
            12 -> MainControlsBinder(activity)
            13 -> MainOverlayBinder(activity)
            14 -> TextViewBinder(activity, R.id.main_second_vertical_new_badge)
            16 -> TextViewBinder(activity, R.id.main_first_vertical_button_title)
            17 -> TextViewBinder(activity, R.id.main_second_vertical_button_title)
            18 -> TextViewBinder(activity, R.id.main_set_dropoff_button)
            19 -> TextWidget(activity, R.id.main_ride_button_container)
            20 -> ViewBinder(activity, R.id.main_second_vertical_divider)
            21 -> ViewBinder(activity, R.id.main_first_vertical_divider)
            22 -> ImageWidget(activity, R.id.main_first_vertical_button_icon)
            else -> ImageWidget(activity, R.id.main_second_vertical_button_icon)
        }
    }
}

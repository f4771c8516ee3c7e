/*
 * Holds a fare info row whose optional parts depend on viewType: the titles are always bound to
 * the item view, while progress and info are view-backed only for type 1 and the chevron only for
 * type 0. For other types these fields get widgets built without the item view, so every field is
 * non-null whatever the type.
 */
package app.customer.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.fare2.FareItemComponent
import app.view.Toggleable
import app.view.ValueView
import app.view.WebContentView
import app.ui.binding.TextViewBinder
import app.ui.binding.ViewBinder
import app.ui.listeners.ViewClickListener
import ui.widget.TextWidget
import ui.widget.ToggleWidget
import ui.widget.ValueWidget
import com.itsmyride.passenger.R

class FaresInfoViewHolder(item: View, val viewType: Int) : recycler.BaseViewHolder(item), FareItemComponent  {

    val title = TextViewBinder(item, R.id.fares_info_view_title, 0)
    val subtitle = TextViewBinder(item, R.id.fares_info_view_sub_title, 0)
    val progress: Toggleable = when (viewType) {
        1 -> ViewBinder(item, R.id.fares_info_view_progress)
        else -> ToggleWidget()
    }
    val info: ValueView = when (viewType) {
        1 -> TextViewBinder(item, R.id.fares_info_view_info)
        else -> TextWidget()
    }
    val chevron: WebContentView<*> = when (viewType) {
        0 -> {
            val container = item.findViewById<View>(R.id.fares_info_container)!!
            val widget = ChevronView(item, R.id.fares_info_chevron)
            // Taps anywhere in the container reach the chevron widget through this listener.
            container.setOnClickListener(ViewClickListener(6, widget, container))
            widget
        }
        else -> ValueWidget()
    }
}

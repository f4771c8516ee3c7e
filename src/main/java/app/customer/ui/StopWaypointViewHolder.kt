/*
 * Holds one stop row of the stop-editing list: a status icon, an address line and an enabled flag.
 * A waypoint background is applied when the holder is created.
 */
package app.customer.ui

import android.view.View
import app.background.WaypointBackgrounds
import app.list.DefaultEnableable
import app.list.Enableable
import app.model.ItemStateCallback
import recycler.BaseViewHolder
import app.ui.binding.TextViewBinder
import com.itsmyride.passenger.R

class StopWaypointViewHolder(itemView: View) : BaseViewHolder(itemView), ItemStateCallback, Enableable, app.trip.StopItemHolder {

    val enableState = DefaultEnableable()

    /**
     * Initializers and init run in declaration order, so the background is set before the icon and
     * address binders look up their views.
     */
    init {
        itemView.background = WaypointBackgrounds.create(itemView.context)
    }

    /**
     * Uses the single-View constructor, so the icon runs in its theme mode and expects ThemeMode
     * values.
     */
    @JvmField val waypointIcon = TripStatusIconViewHolder(itemView)

    @JvmField val addressView = TextViewBinder(itemView, R.id.stop_waypoint_address_line, 0)

    /**
     * Reports the flag held by this holder's own DefaultEnableable.
     */
    override fun isEnabled(): Boolean = enableState.enabled

}

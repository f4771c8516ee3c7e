/*
 * Holds one trip card row. At creation it draws the pickup and destination icons, then binds the
 * status, date, pickup address, trip label and call button, and keeps a fade animator and a map
 * controller. Init blocks and property initializers run in declaration order, so the icons are set
 * before the binders exist. The animator and map holder come last, after fadeView has been looked
 * up.
 */
package app.customer.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import anim.AnimationUpdateListener
import app.checkout.list.SelectionListener
import app.customer.ui.DualCardViewHolder as TripLabelBinder
import app.drawables.ButtonBackgrounds
import app.drawables.IconKind
import app.graphics.IconFactory
import app.ui.binding.MapController
import app.ui.binding.TextViewBinder
import buttons.IconTextButtonWidget as CallButtonBinder
import com.google.android.gms.maps.MapView
import com.itsmyride.passenger.R
import com.lanviren.taxi.design.customviews.IconTextButton

class TripCardViewHolder(itemView: View) : recycler.BaseViewHolder(itemView),
    SelectionListener {

    init {
        // Both icon lookups use a non-null assertion, so a layout without these ImageViews fails
        // when the holder is constructed.
        itemView.findViewById<ImageView>(R.id.trip_card_pickup_icon)!!.setImageDrawable(
            IconFactory.create(
                IconKind.PICKUP,
                itemView.context,
                R.dimen.size_M
            )
        )
        itemView.findViewById<ImageView>(R.id.trip_card_destination_icon)!!.setImageDrawable(
            IconFactory.create(
                IconKind.DESTINATION,
                itemView.context,
                R.dimen.size_M
            )
        )
    }

    val status = TextViewBinder(itemView, R.id.trip_card_status, 0)
    val dateTimeView = TextViewBinder(itemView, R.id.trip_card_date_and_time, 0)
    val pickupAddressView = TextViewBinder(itemView, R.id.trip_card_pickup_address, 0)
    val tripLabel = TripLabelBinder(itemView, 1)
    val callButton = CallButtonBinder(itemView, R.id.trip_card_call, 2).apply {
        val button = view as IconTextButton
        button.background = ButtonBackgrounds.create(button.context, null)
    }
    val fadeView = itemView.findViewById<View>(R.id.trip_card_fade)

    /**
     * Animates a float from 0 to 1 over the trips_map_fade_duration integer resource, which
     * ValueAnimator reads as milliseconds.
     */
    val fadeAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = itemView.resources.getInteger(R.integer.trips_map_fade_duration).toLong()
        addUpdateListener(AnimationUpdateListener(this@TripCardViewHolder, 6))
    }

    val mapHolder = MapController(itemView.findViewById<View>(R.id.trip_card_map) as MapView).also {
        it.readyCallback = ReadyAction(this, 1)
    }
}

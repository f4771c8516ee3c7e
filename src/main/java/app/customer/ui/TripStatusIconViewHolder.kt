/*
 * Drives a trip status icon in one of two modes, fixed by the constructor used. Type 0 tints a
 * stop icon and its text according to ThemeMode. Type 1 swaps the draw strategy of a
 * TripStatusBackgroundView when the TripStage changes. In that mode it remembers the last stage in
 * primaryValue and notifies an optional LambdaDispatcher held in secondaryValue.
 */
package app.customer.ui

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import app.animation.GradientLayer
import app.animation.PulseLayer
import app.model.ThemeMode
import app.theme.MetricsFactory
import app.tflite.LambdaDispatcher
import app.trip.model.TripStage
import app.ui.animation.AnimationStyle
import app.ui.binding.TextViewBinder
import app.ui.binding.ViewBinder
import app.settings.Profile
import com.itsmyride.passenger.R
import com.lanviren.taxi.customer.widget.tripstatus.TripStatusBackgroundView
import com.lanviren.taxi.design.customviews.ImageView
import java.util.function.Consumer

class TripStatusIconViewHolder private constructor(view: View, id: Int, val type: Int) : ViewBinder(view, id), Profile {

    /**
     * This body runs after the field initializers have set both values to null, so the icon text
     * view and its binder stay in place for type 0.
     */
    constructor(view: View) : this(view, R.id.stop_waypoint_icon_background, 0) {
        val iconText: TextView = view.findViewById<TextView>(R.id.stop_waypoint_icon_text)!!
        primaryValue = iconText
        secondaryValue = TextViewBinder(iconText)
    }

    /**
     * In type 1, a caller may store a LambdaDispatcher in secondaryValue to be told of stage
     * changes.
     */
    constructor(view: View, id: Int) : this(view, id, 1)

    // Type 0: the icon text view; type 1: the last applied trip stage.
    var primaryValue: Any? = null

    // Type 0: the icon text binder; type 1: the callback notified on stage changes.
    var secondaryValue: Any? = null

    override fun setValue(value: Any?) {
        when (type) {
            0 -> {
                // A null mode does nothing.
                val mode = value as ThemeMode? ?: return

                val metrics = MetricsFactory.instance.forContext(view.context)
                val palette = metrics.palette
                val context = view.context
                // Night mode comes from the view's current configuration, not from the passed
                // mode, so LIGHT can give two different color pairs.
                val isNight = (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                val result = when (mode) {
                    // Each pair is (icon tint, text color). For example, LIGHT under a night
                    // configuration tints with palette.color(4) and colors the text with
                    // palette.color(8). LIGHT by day uses colors 1 and 9.
                    ThemeMode.LIGHT -> if (isNight) palette.color(4) to palette.color(8) else palette.color(1) to palette.color(9)
                    ThemeMode.DARK -> metrics.statusColors().color(2) to metrics.accentColor()
                }
                (view as ImageView).imageTintList = ColorStateList.valueOf(result.first)
                (primaryValue as TextView).setTextColor(result.second)
            }
            else -> {
                // A null stage is ignored and the current animation keeps running.
                val status = value as TripStage? ?: return

                // Repeating the current stage skips rebuilding the draw strategy, so a running
                // animation is not restarted. The stage is stored before the dispatcher runs, so a
                // nested call with the same stage from inside the callback returns early.
                if (status != primaryValue) {
                    primaryValue = status
                    (secondaryValue as LambdaDispatcher?)?.invoke(status)

                    // The when has no else branch, so each TripStage value needs its own branch
                    // here.
                    val animator = when (status) {
                        TripStage.STARTED -> GradientLayer(
                            view.context,
                            1
                        )
                        TripStage.ARRIVED -> PulseLayer(view.context)
                        TripStage.TRANSFERRING -> GradientLayer(
                            view.context,
                            0
                        )
                        // Draws with a style whose state is the accent_neutral color.
                        TripStage.COMPLETING_PREVIOUS_ORDER -> AnimationStyle().apply { state = view.context.getColor(R.color.accent_neutral) }
                    }
                    (view as TripStatusBackgroundView).setDrawStrategy(animator)
                }
            }
        }
    }

    /**
     * Listeners and loading state are not used by this holder, so these calls do nothing.
     */
    override fun setListener(listener: Consumer<*>?) {}

    /**
     * In type 1, visibility changes are ignored.
     */
    override fun setVisible(value: Boolean) {
        if (type != 1) super<ViewBinder>.setVisible(value)
    }

    /**
     * The qualified super call selects ViewBinder's implementation.
     */
    override fun setEnabled(value: Boolean) {
        super<ViewBinder>.setEnabled(value)
    }

    private fun attachListener(listener: Consumer<*>) {}
    private fun detachListener(listener: Consumer<*>) {}
    override fun setLoading(value: Boolean) {}

}

/*
 * Binds the trip status block: a container whose title, subtitle, subtitle icon and background are
 * looked up once at construction and wrapped in binders. Showing is immediate, while hiding plays
 * a 500 ms accelerating slide whose end listener runs a visibility action.
 */
package app.customer.ui

import android.app.Activity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.dispatch.LambdaDispatcher
import app.ui.actions.VisibilityAction
import app.ui.animation.AnimationEndListener
import app.ui.binding.ImageWidget
import app.ui.binding.TextViewBinder
import app.ui.binding.ViewBinder
import com.itsmyride.passenger.R

class TripInfoStatusView(activity: Activity) : ViewBinder(activity, R.id.trip_info_status_container) {
    val animation: SlideAnimation = SlideAnimation().apply {
        setAnimationListener(AnimationEndListener().apply {
            action = VisibilityAction(view, 3)
        })
        interpolator = AccelerateInterpolator()
        duration = 500
    }

    /** The status block's root view (its messages list is looked up under the activity). */
    val root: View get() = view

    /**
     * The !! makes construction throw if the container lacks this view.
     */
    val statusTitle: TextView = view.findViewById<TextView>(R.id.trip_info_status_title)!!
    val statusSubtitle: TextView = view.findViewById<TextView>(R.id.trip_info_status_subtitle)!!
    private val subtitleIcon: ImageView =
        view.findViewById<ImageView>(R.id.trip_info_status_subtitle_icon)!!
    val background: TripStatusIconViewHolder =  TripStatusIconViewHolder(view, R.id.trip_info_status_background)

    val icon = ImageWidget(subtitleIcon)
    val titleView = TextViewBinder(statusTitle)
    val subtitleView = TextViewBinder(statusSubtitle)
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the value must be read from one thread only.
     */
    val lazyLayout = lazy(LazyThreadSafetyMode.NONE, LambdaDispatcher(15, activity, this))

    init {
        background.secondaryValue = app.tflite.LambdaDispatcher(this, 16)
    }

    override fun setVisible(visible: Boolean) {
        view.apply {
            if (visible) {
                // Clearing before setting VISIBLE stops a running slide, and setting visibility
                // afterwards makes it the last change applied.
                clearAnimation()
                setVisibility(View.VISIBLE)
            } else {
                // Visibility is not changed here; the animation's end listener runs its action
                // when the slide finishes.
                startAnimation(this@TripInfoStatusView.animation)
            }
        }
    }
}

/*
 * Runs the one-way collapse of the rate-trip screen when it is hidden. The views and animation
 * durations are resolved once in init, and the payment status container gets a gradient background
 * taken from the theme metrics. On the first setVisible(false), setVisible shrinks the payment
 * status container, collapses the additional info block and hides the done button. It also starts
 * two value animators, one for the toolbar button colour and one for the rating container offset.
 * A flag then keeps later calls from repeating the collapse.
 */
package app.ui5

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import anim.AnimationUpdateListener
import shaders.GradientShaderFactory
import app.theme.MetricsFactory
import app.ui3.AnimationUtils2
import app.ui3.HeightAnimation
import app.view.Toggleable
import com.itsmyride.passenger.R
import com.itsmyride.passenger.R.id as ViewIds

class RateTripDoneSection(activity: Activity) : Toggleable {
    private val rateContainer: LinearLayout
    /**
     * Exposed as a plain JVM field so code outside this class can reach the button directly.
     */
    @JvmField val doneButton: Button
    private val paymentStatusContainer: View
    private val additionalInfoContainer: View
    /**
     * Set once the collapse has started and never reset, so the section cannot be expanded again
     * through setVisible.
     */
    private var collapsed = false
    /**
     * Read from resources in init but not used by this class; exposed as a JVM field for callers.
     */
    @JvmField val expandDuration: Int
    private val toolbarRightButton: TextView
    private val collapseDuration: Int

    init {
        expandDuration = activity.getResources().getInteger(R.integer.rate_trip_done_button_expand_duration)
        collapseDuration = activity.getResources().getInteger(R.integer.rate_trip_collapse_duration)
        rateContainer = activity.findViewById<LinearLayout>(ViewIds.rate_trip_rate_container)!!
        doneButton = activity.findViewById<Button>(ViewIds.rate_trip_done_button)!!
        val container = activity.findViewById<View>(ViewIds.rate_trip_payment_status_container)!!
        val metrics = MetricsFactory.holder.get(activity)
        // The background is a rectangle filled by a gradient shader built from the second and
        // third theme background colours.
        container.background = PaintDrawable().apply {
            shape = RectShape()
            setShaderFactory(GradientShaderFactory(0, intArrayOf(metrics.backgroundColors().color(1), metrics.backgroundColors().color(2))))
        }
        paymentStatusContainer = container
        additionalInfoContainer = activity.findViewById<View>(ViewIds.rate_trip_additional_info_container)!!
        toolbarRightButton = activity.findViewById<TextView>(ViewIds.rate_trip_toolbar_button_right)!!
    }

    override fun setEnabled(enabled: Boolean) {
    }

    override fun setVisible(visible: Boolean) {
        // Only a hide request on a section that is not yet collapsed does anything;
        // setVisible(true) and repeated hides are no-ops.
        if (!visible && !collapsed) {
            paymentStatusContainer.let {
                // Cancels any view animation already running on the container, so two height
                // animations never fight over it.
                it.animation?.cancel()
                val height = it.height
                val height2 = it.layoutParams.height
                // The height animation is built from the container's layout-param height and its
                // current measured height, and runs for the collapse duration.
                it.startAnimation(HeightAnimation(it, height2, height, 1).apply {
                    duration = collapseDuration.toLong()
                })
            }
            AnimationUtils2.collapse(additionalInfoContainer, collapseDuration)
            // Fade the toolbar button text colour towards the collapsed colour
            val context = toolbarRightButton.context
            val startColor = MetricsFactory.holder.get(context).textColor()
            val endColor = MetricsFactory.holder.get(context).textColors().color(2)
            // Both colours come from the same theme metrics, and ArgbEvaluator blends them channel
            // by channel over the collapse duration.
            val colorAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
            colorAnimator.setDuration(collapseDuration.toLong())
            colorAnimator.addUpdateListener(AnimationUpdateListener(toolbarRightButton, 4))
            // The end listener is attached to the button and its context so it can act once the
            // colour animation finishes.
            colorAnimator.addListener(AnimationEndListener(0, toolbarRightButton, context))
            colorAnimator.start()
            // The offset runs from size_2XL to size_2XL plus size_L; with 32 and 16 pixels, the
            // rating container is driven from 32 to 48.
            val startOffset = toolbarRightButton.resources.getDimension(R.dimen.size_2XL)
            val animator = ValueAnimator.ofFloat(
                startOffset,
                toolbarRightButton.resources.getDimension(R.dimen.size_L) + startOffset
            )
            animator.setDuration(collapseDuration.toLong())
            animator.addUpdateListener(AnimationUpdateListener(rateContainer, 3))
            // The done button disappears at once, at the start of the animations rather than when
            // they finish.
            doneButton.visibility = View.GONE
            // The collapse listener gets this section, so it can reach the public fields when the
            // offset animation reports its progress.
            animator.addListener(CollapseListener(this))
            animator.start()
            // Set only after every animation has started; a second hide call then returns before
            // touching any view.
            collapsed = true
        }
    }
}

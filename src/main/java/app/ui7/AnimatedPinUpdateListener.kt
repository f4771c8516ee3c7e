/*
 * Forwards each animation frame's float value to one AnimatedPinView property, chosen by kind, and
 * redraws the view; kind 1 hands the value to progressListener instead of storing it.
 */
package app.ui7

import android.animation.ValueAnimator
import com.lanviren.taxi.design.customviews.AnimatedPinView

class AnimatedPinUpdateListener(
    @JvmField val pinView: AnimatedPinView,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Every branch casts animatedValue to Float, so the animator must produce float
                // values or a ClassCastException is thrown.
                pinView.progress = animation.animatedValue as Float
                pinView.invalidate()
            }
            1 -> {
                val animatedValue = animation.animatedValue as Float
                pinView.progressListener?.invoke(animatedValue)
                pinView.invalidate()
            }
            2 -> {
                pinView.secondaryProgress = animation.animatedValue as Float
                pinView.invalidate()
            }
            3 -> {
                pinView.pulseProgress = animation.animatedValue as Float
                pinView.invalidate()
            }
            else -> {
                pinView.pulseFade = animation.animatedValue as Float
                // Fade changes redraw only while a pulse is showing; for example, a pulseProgress
                // of 0 skips invalidate.
                if (pinView.pulseProgress > 0.0f) {
                    pinView.invalidate()
                }
            }
        }
    }
}

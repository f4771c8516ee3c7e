/*
 * Animates a ProgressPlaceholder: kind 0 slides its gradient shader, and any other kind sets the
 * paint alpha from the animation fraction.
 */
package app.ui7

import android.animation.ValueAnimator
import com.lanviren.taxi.design.customviews.ProgressPlaceholder

class ProgressPlaceholderUpdateListener(
    @JvmField val placeholderView: ProgressPlaceholder,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val animatedValue = animation.animatedValue as Float
                // Unlike InfinityProgress, there is no 0.25 offset here: value 0.25 and width 100
                // translate by 25, which postScale then makes 100.
                placeholderView.gradientMatrix.setTranslate(animatedValue * placeholderView.width.toFloat(), 0.0f)
                val matrix = placeholderView.gradientMatrix
                matrix.postScale(4.0f, 1.0f)
                placeholderView.gradientShader?.setLocalMatrix(matrix)
                placeholderView.invalidate()
            }
            else -> {
                val animatedFraction = animation.animatedFraction
                // At fraction 0 the stored targetVisibility is applied. Alpha is fraction × 255,
                // truncated, so 0.3 gives 76.
                if (animatedFraction == 0.0f) {
                    placeholderView.visibility = placeholderView.targetVisibility
                }
                placeholderView.paint.alpha = (animatedFraction * 255.0f).toInt()
            }
        }
    }
}

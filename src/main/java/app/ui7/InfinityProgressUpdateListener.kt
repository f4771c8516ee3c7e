/*
 * Drives the animations of an InfinityProgress view: kind 0 slides its gradient shader, and any
 * other kind sets the paint alpha from the animation fraction.
 */
package app.ui7

import android.animation.ValueAnimator
import com.lanviren.taxi.design.customviews.InfinityProgress

class InfinityProgressUpdateListener(
    @JvmField val progressView: InfinityProgress,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val animatedValue = animation.animatedValue as Float
                // The offset is (value − 0.25) × width, and postScale then multiplies it by 4 as
                // well; for example, value 0.5 and width 200 give 50, which becomes 200.
                progressView.gradientMatrix.setTranslate((animatedValue - 0.25f) * progressView.width.toFloat(), 0.0f)
                val matrix = progressView.gradientMatrix
                matrix.postScale(4.0f, 1.0f)
                progressView.gradientShader?.setLocalMatrix(matrix)
                progressView.invalidate()
            }
            else -> {
                val animatedFraction = animation.animatedFraction
                // At fraction 0 the stored targetVisibility is applied. Alpha is fraction × 255,
                // so 0.5 gives 127.
                if (animatedFraction == 0.0f) {
                    progressView.visibility = progressView.targetVisibility
                }
                progressView.paint.alpha = (animatedFraction * 255.0f).toInt()
            }
        }
    }
}

/*
 * Drives transitions for a text field layout in one of two modes. Mode 0 fades the assistive view
 * and shifts it up by its top margin; any other mode shrinks the label to two thirds and moves it
 * to the edit text's position. applyTransition sets the target values at once, and
 * configureAnimator animates to the same values. Both take their values from the pair helpers, so
 * the two paths stay in step. isExpanded reports which state applies in each mode.
 */
package ui.textfield

import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.widget.TextView
import app.ui.BaseViewPresenter
import com.lanviren.taxi.design.customviews.textfield.TextFieldLayout

class TextFieldAnimator(val layout: TextFieldLayout, val mode: Int) : BaseViewPresenter(1) {

    override fun applyTransition(view: TextView, isActive: Boolean) {
        view.apply {
            when (mode) {
                0 -> {
                    val (alpha, translationY) = alphaAndTranslation(isActive)
                    this.alpha = alpha
                    this.translationY = translationY
                }

                else -> {
                    val (scale, translationY) = scaleAndTranslation(isActive)
                    scaleX = scale
                    scaleY = scale
                    this.translationY = translationY
                    // Pivots on the start edge so shrinking keeps the label anchored there; in
                    // right-to-left layouts that edge is the right one.
                    pivotX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) width.toFloat() else 0f
                }
            }
        }
    }

    override fun configureAnimator(view: TextView, animator: ViewPropertyAnimator, isActive: Boolean) {
        view.apply {
            when (mode) {
                0 -> {
                    val (alpha, translationY) = alphaAndTranslation(isActive)
                    animator.alpha(alpha)
                        .translationY(translationY)
                        .setDuration(200L)
                        .setInterpolator(TextFieldLayout.interpolator)
                }

                else -> {
                    val (scale, translationY) = scaleAndTranslation(isActive)
                    // The pivot is not animated, so it is set before the animator runs.
                    pivotX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) width.toFloat() else 0f
                    animator.scaleX(scale)
                        .scaleY(scale)
                        .translationY(translationY)
                        .setDuration(167L)
                        .setInterpolator(TextFieldLayout.interpolator)
                }
            }
        }
    }

    override fun isExpanded(): Boolean {
        return when (mode) {
            // Mode 0 counts as expanded while the layout shows no assistive text.
            0 -> !layout.showAssistiveText
            else -> {
                // Other modes expand when the field is focused or holds text, and also when the
                // layout has no edit text.
                layout.editText?.let { editText ->
                    editText.isFocused || !editText.text.isNullOrEmpty()
                } ?: true
            }
        }
    }

    fun alphaAndTranslation(isActive: Boolean): Pair<Float, Float> {
        // With no assistive view both values are 0, and an alpha of 0 leaves it hidden.
        val assistiveView = layout.assistiveView ?: return Pair(0f, 0f)
        val alpha = if (isActive) 0f else 1f
        // When active, the view is transparent and moved up by its top margin, so an 8 px margin
        // gives -8. When inactive, it is opaque at 0.
        val translationY = if (isActive) -((assistiveView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0).toFloat() else 0f
        return Pair(alpha, translationY)
    }

    fun scaleAndTranslation(isActive: Boolean): Pair<Float, Float> {
        val editText = layout.editText ?: return Pair(0f, 0f)
        val scale = if (isActive) 0.6666667f else 1f
        // When inactive, the label sits at the edit text's current top, so top 40 with translation
        // 4 gives 44. When active, it stays at 0 and is scaled by 2/3.
        val translationY = if (isActive) 0f else editText.top + editText.translationY
        return Pair(scale, translationY)
    }
}

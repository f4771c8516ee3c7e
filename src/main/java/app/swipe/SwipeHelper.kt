/*
 * Draws a fading background behind an item swiped to the left, and moves, fades and temporarily
 * lifts the item's view to match. applyTranslation saves the view's earlier elevation in a view
 * tag before lifting it. clearView reads that tag back, restores the elevation and resets
 * translation and alpha, so the two calls go in pairs. drawBackground and applyTranslation derive
 * alpha from the same curve over half the view's width.
 */
package app.swipe

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import com.itsmyride.passenger.R.id as ViewIds
import kotlin.math.min
import numbers.MathUtils as MathUtil
import androidx.core.view.ViewCompat as ViewElevation

class SwipeHelper(val background: Drawable) {
    fun drawBackground(canvas: Canvas, view: View, dX: Float) {
        // A zero or positive offset draws nothing.
        if (dX < 0.0f) {
            // Past half the width, the left edge of the bounds moves further left by the swipe
            // distance.
            if (-dX > (view.width / 2).toFloat()) {
                background.setBounds(view.left + dX.toInt(), view.top, view.right, view.bottom)
            } else {
                background.setBounds(view.left, view.top, view.right, view.bottom)
            }
            // Fade out as the item moves past half of its width
            val minVal = view.width / 2.0f
            val coercedMax = kotlin.math.min(dX + minVal, 0.0f)
            // Example with width 200: a dX of -150 gives min(-50, 0) = -50, then -50/100 + 1 =
            // 0.5, so alpha is 127. Any dX from 0 to -100 stays at 255, and -200 or beyond gives
            // 0.
            val coercedVal = MathUtil.clamp(coercedMax / minVal + 1, 0.0f, 1.0f)
            background.setAlpha((coercedVal * 255).toInt())
            background.draw(canvas)
        }
    }

    companion object {
        @JvmStatic
        fun clearView(view: View) {
            val previousElevation = view.getTag(ViewIds.item_touch_helper_previous_elevation)
            if (previousElevation != null && previousElevation is Float) {
                val floatVal = previousElevation as Float
                ViewElevation.setElevation(view, floatVal)
            }
            // Clearing the tag lets the next applyTranslation lift the view again.
            view.setTag(ViewIds.item_touch_helper_previous_elevation, null)
            view.setTranslationX(0.0f)
            view.setTranslationY(0.0f)
            view.setAlpha(1.0f)
        }

        @JvmStatic
        fun applyTranslation(view: View, dX: Float, dY: Float, arg: Boolean) {
            if (arg) {
                val context = view.context
                val uiMode = context.resources.configuration.uiMode
                // Lift the view while it is swiped, except in night mode
                if ((uiMode and 0x30) != 32 && view.getTag(ViewIds.item_touch_helper_previous_elevation) == null) {
                    val elevation = ViewElevation.getElevation(view)
                    val newElevation = view.elevation + 1.0f
                    ViewElevation.setElevation(view, newElevation)
                    // While it is set, the tag holds the elevation from before the lift and blocks
                    // a second lift.
                    view.setTag(ViewIds.item_touch_helper_previous_elevation, elevation)
                }
            }
            view.setTranslationX(dX)
            view.setTranslationY(dY)
            val maxVal = view.width / 2.0f
            val minVal = min(dX + maxVal, 0.0f)
            // This is the same curve as in drawBackground, but as a view alpha from 0 to 1 rather
            // than 0 to 255.
            val clamped = MathUtil.clamp(minVal / maxVal + 1, 0.0f, 1.0f)
            view.setAlpha(clamped)
        }
    }
}

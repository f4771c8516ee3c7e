package graphics

import android.graphics.Path
import android.graphics.RectF
import androidx.compose.ui.geometry.RoundRect

/** Adds shapes to drawing paths. */
object ShapePath {
    /** Adds the round rect (its bounds and four corner radii) to the path, counter-clockwise. */
    @JvmStatic
    fun addRoundRect(path: AndroidPath, roundRect: RoundRect) {
        val rect = path.rectF ?: RectF().also { path.rectF = it }
        rect.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom)
        val radii = floatArrayOf(
            roundRect.topLeftCornerRadius.x, roundRect.topLeftCornerRadius.y,
            roundRect.topRightCornerRadius.x, roundRect.topRightCornerRadius.y,
            roundRect.bottomRightCornerRadius.x, roundRect.bottomRightCornerRadius.y,
            roundRect.bottomLeftCornerRadius.x, roundRect.bottomLeftCornerRadius.y
        )
        path.androidPath.addRoundRect(rect, radii, Path.Direction.CCW)
    }
}

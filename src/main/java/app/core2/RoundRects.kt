package app.core2

import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.isSimple

/** Round-rect checks for the border drawing. */
object RoundRects {
    /** True when all four corners have the same radius, equal in x and y. */
    @JvmStatic
    fun isSimple(roundRect: RoundRect): Boolean = roundRect.isSimple
}

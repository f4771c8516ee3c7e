package corners

import androidx.compose.ui.geometry.CornerRadius

/** Corner arithmetic for drawing borders. */
object CornerMath {
    /** The corner inset by [value] on both axes, as for the inner edge of a stroke; never below 0. */
    @JvmStatic
    fun shrink(value: Float, radius: CornerRadius): CornerRadius =
        CornerRadius(maxOf(0f, radius.x - value), maxOf(0f, radius.y - value))
}

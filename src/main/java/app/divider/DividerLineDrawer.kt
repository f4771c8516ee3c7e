/*
 * Function object that strokes one horizontal line at y between left and right, pulled in at both
 * ends by the decoration's inset.
 */
package app.divider

import android.graphics.Canvas
import android.graphics.Paint

class DividerLineDrawer(
    val canvas: Canvas,
    val left: Int,
    val decoration: DividerItemDecoration,
    val y: Float,
    val right: Int,
    val mode: Int
) : (Paint) -> Unit {
    // Both modes draw the same horizontal line.
    override fun invoke(paint: Paint) {
        val x1 = left.toFloat() + decoration.inset
        val x2 = right.toFloat() - decoration.inset
        canvas.drawLine(x1, y, x2, y, paint)
    }
}

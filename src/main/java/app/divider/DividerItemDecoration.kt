/*
 * Draws thin horizontal dividers over a RecyclerView's visible children. f walks the children in
 * layout order and remembers the previous holder to decide top-edge lines. Each line is handed to
 * a DividerLineDrawer run through drawWithAlpha, so the shared Paint briefly takes the child's
 * alpha.
 */
package app.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.itsmyride.passenger.R
import p6.g0_2
import androidx.recyclerview.widget.RecyclerView.State as t0_2
import androidx.recyclerview.widget.RecyclerView.ViewHolder as x0_2

class DividerItemDecoration(
    context: Context,
    insetRes: Int?,
    val canDrawOnTopEdge: (prev: x0_2?, curr: x0_2) -> Boolean = { prev, curr -> prev == null && curr.adapterPosition != 0 }
) : g0_2() {
    val drawEdgeLines = EdgeLines.NONE

    val paint = Paint().apply {
        color = context.getColor(R.color.technical_divider_color)
        strokeWidth = context.resources.getDimension(R.dimen.contour_size_XS)
    }
    // Zero inset when no dimension resource is given, so lines span the full padded width.
    val inset = insetRes?.let {
        context.resources.getDimensionPixelOffset(it)
    } ?: 0

    fun Paint.drawWithAlpha(alpha: Float, drawingBlock: (Paint) -> Unit) {
        val originalAlpha = this.alpha
        // Scales rather than replaces alpha: paint alpha 255 with view alpha 0.5 gives 127. The
        // restore below matters because the same Paint is reused for every child.
        this.alpha = (originalAlpha * alpha).toInt().coerceIn(0..255)
        drawingBlock(this)
        this.alpha = originalAlpha
    }

    override fun f(c: Canvas, parent: RecyclerView, state: t0_2) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val itemCount = parent.adapter?.itemCount ?: 0
        val childCount = parent.childCount

        // drawEdgeLines is fixed at NONE, so both flags are false and no line is ever drawn below
        // the last item.
        val topEdgeEnabled = drawEdgeLines.let { it == EdgeLines.TOP || it == EdgeLines.TOP_AND_BOTTOM }
        val bottomEdgeEnabled = drawEdgeLines.let { it == EdgeLines.BOTTOM || it == EdgeLines.TOP_AND_BOTTOM }

        var previousViewHolder: x0_2? = null
        for (childIndex in 0 until childCount) {
            val view = parent.getChildAt(childIndex)
            val viewHolder = parent.getChildViewHolder(view)!!

            // With the default predicate only the first visible child qualifies, and only when its
            // adapter position is not 0; a list scrolled to item 5 gets one line above item 5.
            if (canDrawOnTopEdge(previousViewHolder, viewHolder) && (topEdgeEnabled || viewHolder.adapterPosition != 0)) {
                paint.drawWithAlpha(view.alpha, DividerLineDrawer(c, left, this, view.top + view.translationY, right, 0))
            }
            if (bottomEdgeEnabled && viewHolder.adapterPosition == (itemCount - 1)) {
                paint.drawWithAlpha(view.alpha, DividerLineDrawer(c, left, this, view.bottom.toFloat(), right, 1))
            }

            previousViewHolder = viewHolder
        }

    }
}

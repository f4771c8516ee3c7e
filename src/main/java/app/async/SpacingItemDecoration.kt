/*
 * Computes per-item offsets for a linear recycler view. Every item except the last gets spacing
 * after it, the first also gets startSpacing before it, and the last gets endSpacing after it. The
 * leading and trailing gaps go to left/right or top/bottom according to orientation, RTL layout
 * direction and reverse layout.
 */
package app.async

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.itsmyride.passenger.R
import p6.g0_2
import androidx.recyclerview.widget.RecyclerView.State as t0_2

class SpacingItemDecoration : g0_2 {
    private val spacing: Int
    private val startSpacing: Int
    private val endSpacing:Int
    /**
     * Defaults to R.dimen.size_S spacing with no start or end padding.
     */
    constructor (resources: Resources):this(resources, R.dimen.size_S, null)

    /**
     * One optional dimension serves as both start and end spacing, and null gives 0 for both.
     */
    constructor(resources: Resources, spacingRes:Int, startSpacingRes:Int?):
            this(resources, spacingRes, startSpacingRes, startSpacingRes)

    constructor(resources: Resources, spacingRes:Int, startSpacingRes:Int?, endSpacingRes:Int?) {
        spacing = resources.getDimension(spacingRes).toInt()
        startSpacing = startSpacingRes?.let { resources.getDimension(it).toInt() } ?: 0
        endSpacing = endSpacingRes?.let { resources.getDimension(it).toInt() } ?: 0
    }

    override fun d(outRect: Rect, view: View, parent: RecyclerView, state: t0_2) {
        val position = parent.getChildAdapterPosition(view)
        // Views without an adapter position get no offsets, and outRect is left as passed in.
        if (position == RecyclerView.NO_POSITION) return
        with(parent.layoutManager as LinearLayoutManager ) {
            val orientation = this.orientation
            val reverseLayout = this.reverseLayout
            val count = state.itemCount
            val start = if (position == 0) startSpacing else 0
            // With 3 items, positions 0 and 1 get spacing and position 2 gets endSpacing, while a
            // lone item gets both startSpacing and endSpacing.
            val end = if (position < count -1 ) spacing else endSpacing
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                if ( parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    outRect.left = end
                    outRect.right = start
                } else {
                    outRect.left = start
                    outRect.right = end
                }
            } else {
                if (reverseLayout) {
                    outRect.top = end
                    outRect.bottom = start
                } else {
                    outRect.top = start
                    outRect.bottom = end
                }
            }
        }
    }
}

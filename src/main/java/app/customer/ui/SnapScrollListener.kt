/*
 * Snaps a horizontal list once scrolling stops: onScrolled sums horizontal movement, and on the
 * idle state that sum picks which visible child becomes the scroller's target, after which the sum
 * resets.
 */
package app.customer.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class SnapScrollListener(val smoothScroller: AlignedSmoothScroller) : RecyclerView.OnScrollListener() {

    var scrollDistance: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        scrollDistance += dx
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = when (newState) {
        RecyclerView.SCROLL_STATE_IDLE -> {
            // True when the summed dx is negative in LTR or positive in RTL; this moves each
            // child's focus point from 25% to 75% of its width.
            val scrollForward = when (recyclerView.layoutDirection) {
                View.LAYOUT_DIRECTION_RTL -> scrollDistance > 0
                else -> scrollDistance < 0
            }

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val coords = IntArray(2)
            // Stays 0 when no child qualifies, for example in an empty list.
            var position = 0

            val childCount = recyclerView.childCount
            for (n in 0 until childCount) {
                val child = layoutManager.getChildAt(n)!!
                val focusOffset = (child.width * (if (scrollForward) 0.75f else 0.25f)).toInt()
                child.getLocationInWindow(coords)

                if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    coords[0] = recyclerView.width - coords[0] - child.width
                }

                // The first child whose focus point lies past the left edge wins; e.g. width 200
                // and child at x = −100: offset 150 gives 50 and picks it, offset 50 gives −50 and
                // moves on.
                if (coords[0] + focusOffset > 0) {
                    position = recyclerView.getChildLayoutPosition(layoutManager.getChildAt(0)!!) + n
                    break
                }
            }

            smoothScroller.targetPosition = position
            layoutManager.startSmoothScroll(smoothScroller)
            scrollDistance = 0
        }
        else -> Unit
    }
}

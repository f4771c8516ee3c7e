/*
 * Snaps a RecyclerView to the child nearest its centre once a scroll settles. onScrolled adds up
 * dx and dy during the motion. When the state turns idle, the sign of that total picks a direction
 * bias, snapToNearestChild picks the target position, and the totals reset. The layout manager
 * must be a LinearLayoutManager, and the scroller comes from snapScrollerFactory.
 */
package recyclerview.snap

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import factory.ScrollerFactory

import recycler.ScrollListener
import androidx.recyclerview.widget.RecyclerView.SmoothScroller as TargetScroller

class SnapToCenterListener(
    val snapScrollerFactory: ScrollerFactory
) : ScrollListener() {

    var totalDx = 0
    var totalDy = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            when {
                // Horizontal movement wins over vertical. Under LTR, a negative dx means
                // snapToStart; under RTL, a positive dx does. No movement at all passes false.
                totalDx != 0 -> snapToNearestChild(
                    recyclerView,
                    if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR) totalDx < 0 else totalDx > 0
                )
                totalDy != 0 -> snapToNearestChild(recyclerView, totalDy < 0)
                else -> snapToNearestChild(recyclerView, false)
            }
            // Resetting here stops one gesture's movement from biasing the next snap.
            totalDx = 0
            totalDy = 0
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        totalDx += dx
        totalDy += dy
    }

    // Picks the child whose shifted centre lies nearest the list's centre and scrolls to it.
    fun snapToNearestChild(view: RecyclerView, snapToStart: Boolean) {
        val layoutManager = view.layoutManager as LinearLayoutManager

        val isHorizontal = layoutManager.orientation == LinearLayoutManager.HORIZONTAL

        // The midpoint uses the full view size, ignoring padding.
        val parentMid = if (isHorizontal) view.width / 2 else view.height / 2

        var minDistance = Int.MAX_VALUE
        var closestChild = 0
        for (i in 0 until view.childCount) {
            val child = layoutManager.getChildAt(i)!!
            // The child's centre is shifted by a quarter of its size, forward when snapToStart and
            // backward otherwise. For example, a child spanning 0–200 with snapToStart has a
            // centre of 100+50=150, which is 390 away from a parentMid of 540.
            var distanceToBeat = child.run {
                if (isHorizontal) {
                    (left + right) / 2 + (0.25f * width * (if (snapToStart) 1 else -1)).toInt()
                } else {
                    (top + bottom) / 2 + (0.25f * height * (if (snapToStart) 1 else -1)).toInt()
                }
            } - parentMid
            distanceToBeat = Math.abs(distanceToBeat)

            if (distanceToBeat < minDistance) {
                minDistance = distanceToBeat
                // Stores the adapter position rather than the child's index, because that is what
                // the smooth scroller targets.
                closestChild = view.getChildAdapterPosition(child)
            }
        }

        // With no children, closestChild stays 0, so the scroll heads to adapter position 0.
        layoutManager.startSmoothScroll((snapScrollerFactory.invoke() as TargetScroller).apply { targetPosition = closestChild })
    }
}

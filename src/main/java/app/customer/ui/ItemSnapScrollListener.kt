/*
 * Snaps a horizontal list to an item when scrolling stops. onScrolled sums dx, and on idle the
 * sign of that sum picks a threshold. The first child that passes it becomes the target, and the
 * sum is then reset.
 */
package app.customer.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import recycler.ScrollListener

class ItemSnapScrollListener : ScrollListener() {
  var scrolledDistance: Int = 0

  override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      val towardStart = when {
        recyclerView.layoutDirection == View.LAYOUT_DIRECTION_LTR -> scrolledDistance < 0
        else -> scrolledDistance > 0
      }

      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
      val lastChild = IntArray(2)
      // If no child passes, the list scrolls to adapter position 0.
      var snapPosition = 0

      // Snap to the first child that still shows more than the threshold part of its width
      for (i in 0 until recyclerView.childCount) {
        val child = layoutManager.getChildAt(i)!!
        val childStartFromTop = (child.width * (if (towardStart) 0.75f else 0.25f)).toInt()
        child.getLocationInWindow(lastChild)

        if (recyclerView.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
          lastChild[0] = recyclerView.width - lastChild[0] - child.width
        }

        // A child passes when less than the threshold share of its width lies before the start
        // edge. For example, width 400 toward the end gives 100, so x = -150 fails and the next
        // child is tried.
        if (lastChild[0] + childStartFromTop > 0) {
          val firstChild = layoutManager.getChildAt(0)!!
          snapPosition = i + recyclerView.getChildAdapterPosition(firstChild)
          break
        }
      }

      layoutManager.startSmoothScroll(AlignedSmoothScroller(recyclerView, 1).apply {
        targetPosition = snapPosition
      })

      scrolledDistance = 0
    }
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    scrolledDistance += dx
  }
}

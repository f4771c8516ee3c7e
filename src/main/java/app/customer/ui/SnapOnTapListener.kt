/*
 * Turns a tap on a list item into a smooth scroll that brings that item to the scroller's
 * alignment. The gesture detector decides which touches count; when it reports one over a child,
 * that child's layout position becomes the shared scroller's target.
 */
package app.customer.ui

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class SnapOnTapListener(val recyclerView: RecyclerView,
                                 val smoothScroller: AlignedSmoothScroller) : RecyclerView.OnItemTouchListener {
    val gestureDetector = GestureDetector(recyclerView.context, ConsumeTapListener())

    override fun onInterceptTouchEvent(view: RecyclerView, e: MotionEvent): Boolean {
        val childView = view.findChildViewUnder(e.x, e.y)
        if (childView != null && gestureDetector.onTouchEvent(e)) {
            val index = view.getChildLayoutPosition(childView)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            smoothScroller.targetPosition = index
            layoutManager.startSmoothScroll(smoothScroller)
        }
        // Always false, so touches are never intercepted and the items and list scrolling still
        // receive them; onTouchEvent is therefore not reached.
        return false
    }

    override fun onTouchEvent(view: RecyclerView, motionEvent: MotionEvent) = Unit

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

}

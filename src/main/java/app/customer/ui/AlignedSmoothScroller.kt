/*
 * Smooth scroller that stops its target item at a chosen start, center or end point (snap mode) or
 * at the leading edge with a gap (two marquee modes). Callers set targetPosition and pass it to
 * startSmoothScroll; the distance overrides choose where the item stops and the timing overrides
 * how long the move takes. alignment holds a SnapAlignment in snap mode and the RecyclerView in
 * marquee modes, and the casts below rely on that pairing.
 */
package app.customer.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.snap.SnapAlignment
import com.itsmyride.passenger.R

internal class AlignedSmoothScroller private constructor(
    context: Context
    , val mode: Int
    , val alignment: Any) : LinearSmoothScroller(context) {

    /**
     * Gap in pixels kept from the container edge for START and END snaps and before non-first
     * items in marquee modes.
     */
    val iconSpacing: Int = context.resources.getDimensionPixelOffset(R.dimen.size_L)

    constructor(context: Context) : this(context, MODE_SNAP, SnapAlignment.CENTER)

    constructor(serviceTypeList: RecyclerView, mode: Int) : this(serviceTypeList.context, mode, serviceTypeList)

    /**
     * Marquee modes snap to the leading edge: start in LTR, end in RTL.
     */
    override fun getHorizontalSnapPreference() = when (mode) {
        MODE_MARQUEE_LEFT, MODE_MARQUEE_RIGHT -> when ((alignment as RecyclerView).layoutDirection) {
            View.LAYOUT_DIRECTION_RTL -> SNAP_TO_END
            else -> SNAP_TO_START
        }
        else -> super.getHorizontalSnapPreference()
    }

    override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int = when (mode) {
        MODE_MARQUEE_LEFT, MODE_MARQUEE_RIGHT -> with(alignment as RecyclerView) {
            val isFirstItem = view?.isAtFirstPosition(this) ?: true
            val layoutDirectionRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
            // Super's distance plus the gap, negated in RTL, except for the item at layout
            // position 0; e.g. super −120, gap 32, LTR, not first gives −88.
            super.calculateDxToMakeVisible(view, snapPreference) + when (isFirstItem) {
                true  -> 0
                false -> if (layoutDirectionRtl) -iconSpacing else iconSpacing
            }

        }
        else -> {
            val align: SnapAlignment?

            val layoutManager = layoutManager?.takeIf { it.canScrollHorizontally() }
            if (layoutManager == null) {
                0
            } else {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                val childStart = view.left - layoutParams.leftMargin
                val childEnd = view.right + layoutParams.rightMargin
                val containerStart = layoutManager.paddingLeft
                val containerEnd = layoutManager.width - layoutManager.paddingRight
                val rtl = layoutManager.layoutDirection != View.LAYOUT_DIRECTION_LTR

                // In RTL, START and END swap so START always means the leading edge.
                align = if (rtl && this.alignment == SnapAlignment.START) SnapAlignment.END
                else if (rtl && this.alignment == SnapAlignment.END) SnapAlignment.START
                else this.alignment as SnapAlignment

                alignOffset(childStart, childEnd, containerStart, containerEnd, align)
            }
        }
    }

    override fun calculateDyToMakeVisible(view: View, snapPreference: Int): Int {
        return when (mode) {
            MODE_SNAP -> {
                val layoutManager = this.layoutManager?.takeIf { it.canScrollVertically() }
                if (layoutManager == null) {
                    0
                } else {
                    val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                    val childStart = view.top - layoutParams.topMargin
                    val childEnd = view.bottom + layoutParams.bottomMargin
                    val containerStart = layoutManager.paddingTop
                    val containerEnd = layoutManager.height - layoutManager.paddingBottom
                    alignOffset(childStart, childEnd, containerStart, containerEnd,
                        alignment as SnapAlignment)
                }
            }
            else -> super.calculateDyToMakeVisible(view, snapPreference)
        }
    }

    /**
     * Zero stays zero; any other time is raised to at least 150 ms, e.g. 40 becomes 150 and 300
     * stays 300.
     */
    override fun calculateTimeForScrolling(dx: Int): Int =
        super.calculateTimeForScrolling(dx).takeIf { it != 0 }?.coerceAtLeast(MIN_SCROLL_TIME)
            ?: 0

    /**
     * Milliseconds per pixel: at 400 dpi this is 100/400 = 0.25, so a 1,000 px move takes about
     * 250 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
            SCALE_DENSITY / displayMetrics.densityDpi

    /**
     * Returns how far to move the child, positive toward the end. START: container start 0, child
     * start 200, gap 32 gives −168, leaving the child 32 px in. CENTER: container 0..1000, child
     * 100..300 gives 300, taking its center from 200 to 500.
     */
    fun alignOffset(childStart: Int, childEnd: Int,
                            containerStart: Int, containerEnd: Int,
                            alignment: SnapAlignment): Int = when (alignment) {
        SnapAlignment.START -> containerStart - childStart + iconSpacing
        SnapAlignment.CENTER -> (containerEnd + containerStart - (childEnd + childStart)) / 2
        SnapAlignment.END -> containerEnd - childEnd -  iconSpacing
    }

    companion object {
        const val MODE_SNAP          = 2
        const val MODE_MARQUEE_LEFT  = 0
        const val MODE_MARQUEE_RIGHT = 1

        private const val SCALE_DENSITY = 100.0f
        private const val MIN_SCROLL_TIME = 150

        private fun View.isAtFirstPosition(recyclerView: RecyclerView): Boolean =
                recyclerView.getChildLayoutPosition(this) == 0
    }
}

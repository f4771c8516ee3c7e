/*
 * Drives swipe and drag for a SwipeListView's rows. It reports which moves each holder allows and
 * paints a background under swiped rows through a SwipeHelper built on first draw. Finished swipes
 * go to TaskRunnable 26 with the owner and holder. While drawing, a disabled row dragged left past
 * half its width is pinned at that half, and its swipe is ended through the owner's
 * swipeTouchHelper.
 */
package app.async

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.recyclerview.widget.RecyclerView

import app.list.Enableable

import app.screens.TaskRunnable

import app.swipe.SwipeHelper

import app.swipe2.SwipeCallback

import androidx.recyclerview.widget.RecyclerView.ViewHolder as x0_2

import util.compare.NonSwipeableHolder

class SwipeItemCallback(private val owner: SwipeListView, private val underSwipeDrawable: Drawable) : SwipeCallback() {
	/**
	 * Built on first use.
	 */
	private val swipeHelper = lazy {
		SwipeHelper(underSwipeDrawable)
	}
	private val clearPaint: Paint =  Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

	init {
		maxDragScrollPerFrame = -1
	}

	override fun clearView(recyclerView: RecyclerView, viewHolder: x0_2) {
		val itemView = viewHolder.itemView
		itemView.isActivated = false
		SwipeHelper.clearView(itemView)
	}

	// A row swiped out goes to the list's swipe listener (TaskRunnable 26), as a stopped swipe's end does.
	override fun onSwiped(viewHolder: x0_2, direction: Int) = TaskRunnable(26, owner, viewHolder).run()

	override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: x0_2): Int {
		// drag up/down only while swiping is enabled, swipe to the left for every regular holder
		val dragFlags = if (owner.swipeEnabled && viewHolder !is NonSwipeableHolder) 3 else 0
		val swipeFlags = if (viewHolder !is NonSwipeableHolder) 4 else 0
		// Packs drag flags into bits 16-23, swipe flags into bits 8-15 and both into bits 0-7. For
		// example, swipe on with a regular holder gives (3 shl 16) or (4 shl 8) or 7 = 0x30407,
		// swipe off gives 0x404, and a NonSwipeableHolder gives 0.
		return (dragFlags shl 16) or (swipeFlags or dragFlags or (swipeFlags shl 8))
	}

	override fun onChildDraw(canvas: Canvas, recyclerView: RecyclerView, viewHolder: x0_2, dX: Float, dY: Float, isCurrentlyActive: Boolean) {
		val itemView = viewHolder.itemView
		itemView.isActivated = isCurrentlyActive
		// A row at rest and untouched gets no background; only its translation is reset before
		// returning.
		if (dX == 0f && !isCurrentlyActive) {
			canvas.drawRect(itemView.right + dX, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat(), clearPaint)
			SwipeHelper.applyTranslation(itemView, dX, dY, false)
			return
		}
		swipeHelper.value.drawBackground(canvas, itemView, dX)
		// True only for an Enableable holder reporting isEnabled false; any other holder gets
		// false and always follows dX.
		val enabled = (viewHolder as? Enableable)?.isEnabled == false
		// With width 400, dX -150 stays -150 because 200 >= 150, while dX -250 on a disabled row
		// is pinned at -200.
		val translateX = if (!enabled || (itemView.width / 2) >= -dX) {
			dX
		} else {
			// stop the swipe of a disabled item once it passes half of its width
			owner.swipeTouchHelper?.let { touchHelper ->
				val endAction = TaskRunnable(26, owner, viewHolder)
				val callback = touchHelper.callback
				val touchRecyclerView = touchHelper.recyclerView
				val flags = callback.getMovementFlags(touchRecyclerView, viewHolder)
				// The swipe is stopped only when the absolute flags still allow a swipe (bits 8-15
				// non-zero) and the row is a child of the helper's RecyclerView; otherwise it only
				// logs, and the row is still pinned.
				if ((SwipeCallback.getAbsoluteFlags(flags, touchRecyclerView.layoutDirection) and 0xff00) != 0) {
					if (viewHolder.itemView.parent != touchHelper.recyclerView) {
						Log.e("ItemTouchHelper", "Stop swipe has been called with a view holder which is not a child of the RecyclerView controlled by this ItemTouchHelper.")
					} else {
						touchHelper.activePointerId = -1
						touchHelper.select(null, 1, endAction)
					}
				} else {
					Log.e("ItemTouchHelper", "Stop swipe has been called but swiping is not enabled")
				}
			}
			(-itemView.width / 2).toFloat()
		}
		SwipeHelper.applyTranslation(itemView, translateX, dY, isCurrentlyActive)
	}
}

/*
 * Binds a RecyclerView as a list whose rows can be swiped, dragged, scrolled to and observed.
 * Every constructor funnels into setUp, which installs a layout manager (a vertical
 * LinearLayoutManager by default), an optional swipe touch helper and decoration, and the adapter
 * that subclasses supply from createAdapter, then listens for attach and detach. A scroll
 * requested while detached is parked in pendingScroll and replayed on attach; resetScroll clears
 * it before scrolling, so it fires once. Callers report data changes as index ranges through the
 * notify methods, which forward them to the adapter.
 */
package app.async

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.messaging.ListCallbacks

import app.checkout.list.SwitchConsumer

import app.holder5.SwipeCallbackHolder

import app.layout.LayoutChangeListener

import app.list.BaseListAdapter

import logging.Logger2

import app.scroll.ScrollAction

import app.swipe.IndexedViewCreator as AndroidListHelper
import app.swipe.SpannedViewHolderItem

import app.swipe2.Aggregator as SwipeTouchHelper

import app.ui.animation.AnimationStyle

import app.ui.binding.ViewBinder

import java.util.function.BiConsumer
import java.util.function.Consumer

import p6.g0_2
import p6.i_2

import util.compare.IndexRange
import util.compare.Position

abstract class SwipeListView : ViewBinder, ListCallbacks, View.OnAttachStateChangeListener {
	constructor(view: RecyclerView, androidListHelper: AndroidListHelper, manager: LinearLayoutManager?, hasFixedSize: Boolean, decoration: g0_2?) : super(view) {
		setUp(androidListHelper, manager, hasFixedSize, decoration)
	}

	constructor(activity: Activity, id: Int, androidListHelper: AndroidListHelper, layoutManager: RecyclerView.LayoutManager?, hasFixedSize: Boolean, decoration: g0_2?) : super(activity, id) {
		setUp(androidListHelper, layoutManager, hasFixedSize, decoration)
	}

	constructor(parent: View, id: Int, androidListHelper: AndroidListHelper, layoutManager: RecyclerView.LayoutManager?, decoration: g0_2?) : super(parent, id) {
		setUp(androidListHelper, layoutManager, false, decoration)
	}

	lateinit var adapter: BaseListAdapter
	private val logger = Logger2.create(SwipeListView::class.java)
	/**
	 * Changing this alone does not attach or detach swipeTouchHelper; updateSwipeHelper must run
	 * afterwards.
	 */
	var swipeEnabled = false
	var swipeTouchHelper: SwipeTouchHelper? = null
	private var underSwipeDrawable: Drawable? = null
	private var hasSelectionListener = false
	@JvmField var selectionListener: BiConsumer<Any, Any?>? = null
	private var scrollHelper = AnimationStyle(0, false)
	// The offset that scrolls to a position use; a screen may set its own.
	var animationStyle: AnimationStyle
		get() = scrollHelper
		set(value) { scrollHelper = value }
	private val scrollListenerHelper = i_2(DeferredRunnable(this, 0))
	private var layoutListenerAttached = false
	@JvmField var layoutListener: Runnable? = null
	private val statusListener: ScrollStateListener = ScrollStateListener(SwitchConsumer(this, 9) as Consumer<Int>)
	@JvmField var rangeConsumer: Consumer<Any?>? = null
	private val pendingScroll: PendingScroll = PendingScroll { resetScroll(this, it) }
	private var swipeCallbackHolder: SwipeCallbackHolder? = null
	private val layoutRunnable: Runnable = DeferredRunnable(this, 1)
	private val layoutChangeListener: View.OnLayoutChangeListener = LayoutChangeListener(this, 2)

	var notifyOnChange = true

	fun setUp(androidListHelper: AndroidListHelper, layoutManager: RecyclerView.LayoutManager?, hasFixedSize: Boolean, decoration: g0_2?) {
		var manager = layoutManager
		if (manager == null) {
			manager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
		}
		(view as RecyclerView).layoutManager = manager
		// Only a SpannedViewHolderItem creator gets a touch helper. Its spanCount is used as the
		// drawable resource id for the under-swipe background, and a null drawable fails the !!.
		if (androidListHelper is SpannedViewHolderItem) {
			swipeTouchHelper = SwipeTouchHelper(SwipeItemCallback(this, view.context.getDrawable(androidListHelper.spanCount)!!))
			underSwipeDrawable = view.context.getDrawable(androidListHelper.spanCount)!!
		}
		if (decoration != null) {
			(view as RecyclerView).addItemDecoration(decoration)
		}
		(view as RecyclerView).setHasFixedSize(hasFixedSize)
		// createAdapter runs while the base constructor is still executing, before any subclass
		// property initializers, so overrides must not read subclass fields.
		adapter = createAdapter(androidListHelper)
		(view as RecyclerView).adapter = adapter
		view.addOnAttachStateChangeListener(this)
	}

	fun updateSwipeHelper() {
		swipeTouchHelper?.let {
			// The touch helper stays attached while either swiping is enabled or a selection
			// listener is set; passing null detaches it from the RecyclerView.
			if (swipeEnabled || hasSelectionListener) {
				it.attachToRecyclerView(view as RecyclerView)
			} else {
				it.attachToRecyclerView(null)
			}
		}
	}

	fun notifyItemsChanged(ranges: List<IndexRange>) {
		for (range in ranges) {
			// A null payload asks for a full rebind, while Unit is passed as a non-null payload so
			// the adapter gets a partial bind instead.
			if (notifyOnChange) {
				adapter.notifyItemRangeChanged(range.start, range.count, null)
			} else {
				adapter.notifyItemRangeChanged(range.start, range.count, Unit)
			}
		}
		refreshAdapter()
	}

	fun findFirstVisibleItem(consumer: Consumer<Any?>?) {
		// Nothing is delivered for an empty adapter, a detached view, a null consumer or a missing
		// layout manager.
		if (adapter.itemCount == 0) {
			return
		}
		if ((view as RecyclerView).isAttachedToWindow && consumer != null) {
			val layoutManager = (view as RecyclerView).layoutManager
			if (layoutManager != null) {
				// While a layout is pending the positions are stale, so the queued layoutRunnable
				// is dropped and layoutChangeListener is re-registered to act after layout;
				// removing it first means it is never added twice.
				if (view.isLayoutRequested) {
					view.removeCallbacks(layoutRunnable)
					view.removeOnLayoutChangeListener(layoutChangeListener)
					view.addOnLayoutChangeListener(layoutChangeListener)
					return
				}
				// first completely visible item, else the first visible one
				val position = (layoutManager as? LinearLayoutManager)?.let {
					val topItemPosition = it.findFirstCompletelyVisibleItemPosition()
					if (topItemPosition != -1) {
						topItemPosition
					} else {
						it.findFirstVisibleItemPosition()
					}.let {
						if (it == -1) {
							-1
						} else {
							it
						}
					}
				} ?: -1
				// If row 3 is cut off and rows 4-9 are fully shown, the result is 4; a single row
				// taller than the screen yields its own index through
				// findFirstVisibleItemPosition. A value of -1 skips the consumer; any other value
				// is mapped back through getItemPosition.
				position.takeIf { it != -1 }?.let { pos ->
					consumer.accept(adapter.getItemPosition(pos))
				}
			}
		}
	}

	override fun onViewAttachedToWindow(v: View) {
		// Replays a scroll parked while detached (a no-op for DEFAULT_POSITION) before queuing
		// layoutRunnable.
		pendingScroll.run()
		view.post(layoutRunnable)
	}

	override fun onViewDetachedFromWindow(v: View) {
		view.removeCallbacks(pendingScroll)
		view.removeCallbacks(layoutRunnable)
	}

	fun notifyItemsRemoved(ranges: List<IndexRange>) {
		for (range in ranges) {
			adapter.notifyItemRangeRemoved(range.start, range.count)
		}
		refreshAdapter()
	}

	fun notifyItemsInserted(ranges: List<IndexRange>) {
		for (range in ranges) {
			adapter.notifyItemRangeInserted(range.start, range.count)
		}
		refreshAdapter()
	}

	fun scrollToPosition(position: Position) {
		// Detached views ignore the call; select parks the position instead.
		if (!(view as RecyclerView).isAttachedToWindow) {
			return
		}
		val scrollHelper = this.scrollHelper
		val offsetPosition = adapter.getOffsetPosition(position.group, position.index)
		val layoutManager = (view as RecyclerView).layoutManager
		if (layoutManager is LinearLayoutManager) {
			// scroll with the configured offset and drop any saved anchor
			layoutManager.scrollToPositionWithOffset(offsetPosition, scrollHelper.state)
			return
		}
		(view as RecyclerView).scrollToPosition(offsetPosition)
	}

	fun setSelectionListener(listener: BiConsumer<Any, Any?>?) {
		selectionListener = listener
		// A selection listener alone keeps the touch helper attached, so the flag is refreshed
		// before updateSwipeHelper reads it.
		hasSelectionListener = listener != null
		updateSwipeHelper()
	}

	fun setLayoutListener(listener: ScrollAction?) {
		layoutListener = listener
		if (listener != null) {
			// layoutListenerAttached keeps scrollListenerHelper registered at most once across
			// repeated non-null calls; a null listener unregisters it.
			if (!layoutListenerAttached) {
				(view as RecyclerView).addOnScrollListener(scrollListenerHelper)
				layoutListenerAttached = true
			}
		} else if (layoutListenerAttached) {
			(view as RecyclerView).removeOnScrollListener(scrollListenerHelper)
			layoutListenerAttached = false
		}
	}

	// The position that a pending scroll goes to (DEFAULT_POSITION when none is pending).
	val selectedIndex: Position
		get() = pendingScroll.scrollTo

	// Scrolls to the position now, or on attach while detached, unless it is DEFAULT_POSITION.
	fun select(position: Position) {
		if (position != DEFAULT_POSITION) {
			if ((view as RecyclerView).isAttachedToWindow) {
				resetScroll(this, position)
			} else {
				pendingScroll.scrollTo = position
			}
		}
	}

	fun refreshAdapter() {
		adapter.itemCount
	}

	abstract fun createAdapter(androidListHelper: AndroidListHelper): BaseListAdapter

	companion object {
		/**
		 * Sentinel for no pending scroll; select ignores it and PendingScroll.run skips it.
		 */
		@JvmField
		val DEFAULT_POSITION = Position(0, -1)

		@JvmStatic
		fun resetScroll(owner: SwipeListView, position: Position) {
			// Clearing the parked target first means a later attach will not repeat this scroll.
			owner.pendingScroll.scrollTo = DEFAULT_POSITION
			owner.scrollToPosition(position)
		}
	}
}

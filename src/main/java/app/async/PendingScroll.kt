/*
 * Runnable holding a deferred scroll target, passed to consumer unless it equals DEFAULT_POSITION.
 */
package app.async

import util.compare.Position

data class PendingScroll(var scrollTo: Position = SwipeListView.DEFAULT_POSITION, val consumer: (Position) -> Unit) : Runnable {
	override fun run() {
		if (scrollTo != SwipeListView.DEFAULT_POSITION) {
			consumer(scrollTo)
		}
	}
}

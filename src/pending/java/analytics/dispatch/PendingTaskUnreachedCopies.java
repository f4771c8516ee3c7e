/*
 * Runs one step of drag auto-scroll for a RecyclerView while an item is held. It measures how far
 * the held item's edges, widened by its decoration insets, reach past the list's padded bounds,
 * asks the SwipeCallback how far to scroll for that overflow, scrolls, lets the swipe state move
 * the item, and posts itself again for the next animation frame. SwipeState.scrollStartTime holds
 * Long.MIN_VALUE while no scroll is under way, and otherwise the time the current run of scrolling
 * began.
 */
package analytics.dispatch;

// Kind branches of PendingTask that no code constructs; kept verbatim, out of the build.
// The default branch is RecyclerView drag auto-scroll over a swipe.SwipeState (a class no file declares);
// no file builds a PendingTask with such a payload: app.swipe2.Aggregator, the drag helper, has its own runnable.

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import recycler.BaseViewHolder;
import app.swipe2.SwipeCallback;
import swipe.SwipeState;
import views.ViewRegistry;
import java.util.WeakHashMap;

final class PendingTaskUnreachedCopies implements Runnable {
    final Object payload = null;

    @Override
    public final void run() {
        switch (0) {
            default: {
                SwipeState swipeState = (SwipeState) this.payload;
                if (swipeState.selected != null) {
                    long now = System.currentTimeMillis();
                    long startTime = swipeState.scrollStartTime;
                    // With no scroll under way the elapsed time is 0, so the callback sees each
                    // new run of scrolling as fresh.
                    long elapsed = startTime != Long.MIN_VALUE ? now - startTime : 0L;
                    RecyclerView.LayoutManager layoutManager = swipeState.recyclerView.getLayoutManager();
                    // tmpRect is made once and reused on every frame;
                    // calculateItemDecorationsForChild overwrites it with the held view's
                    // decoration insets.
                    if (swipeState.tmpRect == null) {
                        swipeState.tmpRect = new Rect();
                    }
                    layoutManager.calculateItemDecorationsForChild(swipeState.selected.itemView, swipeState.tmpRect);
                    int scrollX;
                    int scrollY = 0;
                    if (layoutManager.canScrollHorizontally()) {
                        int left = (int) (swipeState.selectedStartX + swipeState.dx);
                        // Negative when the item's left edge, less its left inset, is past the
                        // padded left edge. For example, selectedStartX 10 and dx -30 give left
                        // -20, and with inset 0 and padding 8 that makes scrollX -28.
                        scrollX = left - swipeState.tmpRect.left - swipeState.recyclerView.getPaddingLeft();
                        float dx = swipeState.dx;
                        // The negative value is kept only when dragging left and past the left
                        // edge. Dragging right checks the right edge instead, and any other case
                        // gives 0.
                        if (!(dx < 0.0F) || scrollX >= 0) {
                            if (!(dx > 0.0F)) {
                                scrollX = 0;
                            } else {
                                // This is the overflow past the padded right edge. For example,
                                // width 100, left 250 and inset 0 in a list 320 wide with right
                                // padding 8 give 350 - 312 = 38.
                                scrollX = swipeState.selected.itemView.getWidth() + left + swipeState.tmpRect.right
                                        - (swipeState.recyclerView.getWidth() - swipeState.recyclerView.getPaddingRight());
                                if (scrollX <= 0) {
                                    scrollX = 0;
                                }
                            }
                        }
                    } else {
                        scrollX = 0;
                    }
                    if (layoutManager.canScrollVertically()) {
                        int top = (int) (swipeState.selectedStartY + swipeState.dy);
                        int overflow = top - swipeState.tmpRect.top - swipeState.recyclerView.getPaddingTop();
                        float dy = swipeState.dy;
                        // This mirrors the horizontal case. scrollY stays 0 unless the item is
                        // past the top while dragging up, or past the bottom while dragging down.
                        if (!(dy < 0.0F) || overflow >= 0) {
                            if (dy > 0.0F) {
                                overflow = swipeState.selected.itemView.getHeight() + top + swipeState.tmpRect.bottom
                                        - (swipeState.recyclerView.getHeight() - swipeState.recyclerView.getPaddingBottom());
                                if (overflow > 0) {
                                    scrollY = overflow;
                                }
                            }
                        } else {
                            scrollY = overflow;
                        }
                    }
                    if (scrollX != 0) {
                        SwipeCallback callback = swipeState.callback;
                        RecyclerView recyclerView = swipeState.recyclerView;
                        int width = swipeState.selected.itemView.getWidth();
                        swipeState.recyclerView.getWidth();
                        // The callback turns the raw overflow into this frame's scroll step, using
                        // the item size and the time scrolling has lasted.
                        scrollX = callback.getScrollAmount(recyclerView, width, scrollX, elapsed);
                    }
                    if (scrollY != 0) {
                        SwipeCallback callback = swipeState.callback;
                        RecyclerView recyclerView = swipeState.recyclerView;
                        int height = swipeState.selected.itemView.getHeight();
                        swipeState.recyclerView.getHeight();
                        scrollY = callback.getScrollAmount(recyclerView, height, scrollY, elapsed);
                    }
                    if (scrollX == 0 && scrollY == 0) {
                        // Resetting the sentinel makes the next run of scrolling start its elapsed
                        // time at 0.
                        swipeState.scrollStartTime = Long.MIN_VALUE;
                    } else {
                        // The start is stamped only on the first scrolling frame, so elapsed grows
                        // over the following frames.
                        if (swipeState.scrollStartTime == Long.MIN_VALUE) {
                            swipeState.scrollStartTime = now;
                        }
                        swipeState.recyclerView.scrollBy(scrollX, scrollY);
                        BaseViewHolder selected = swipeState.selected;
                        if (selected != null) {
                            // After the scroll the held item sits over different neighbours, so
                            // the swipe state gets a chance to move it.
                            swipeState.moveIfNecessary(selected);
                        }
                        // The loop ends only when both amounts are 0 or no item is held. Otherwise
                        // it runs again on the next frame.
                        swipeState.recyclerView.removeCallbacks(swipeState.scrollRunnable);
                        View view = swipeState.recyclerView;
                        WeakHashMap views = ViewRegistry.views;
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
        }
    }
}

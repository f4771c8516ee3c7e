/*
 * Feeds RecyclerView touch events into the shared helper that drives swiping and dragging of
 * items. onInterceptTouchEvent tracks the down point and active pointer and lets a touch catch an
 * item still animating, so it is picked up again; it claims the gesture once an item is selected.
 * onTouchEvent then moves the selected item on each move and hands tracking to another pointer
 * when the active one lifts. It clears the selection on up or cancel. Both methods pass every
 * event to the gesture detector and velocity tracker.
 */
package app.swipe2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import recycler.BaseViewHolder;
import recycler.ItemTouchListener;

public final class SwipeTouchListener implements ItemTouchListener {
    public final Aggregator helper;

    public SwipeTouchListener(Aggregator helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
        // Every event goes to the gesture detector first, so a long press can be reported while
        // this listener is still only watching.
        Aggregator h = this.helper;

        ((GestureDetector) h.gestureDetector.detector).onTouchEvent(event);
        int action = event.getActionMasked();

        // A down starts a fresh gesture: the pointer and position are stored, and any old velocity
        // tracker is recycled before a new one is obtained.
        if (action == MotionEvent.ACTION_DOWN) {
            h.activePointerId = event.getPointerId(0);
            h.downX = event.getX();
            h.downY = event.getY();
            VelocityTracker velocityTracker = h.velocityTracker;
            if (velocityTracker != null) {
                velocityTracker.recycle();
            }
            h.velocityTracker = VelocityTracker.obtain();
            // Only when nothing is selected can a touch catch an animating item.
            if (h.selected == null) {
                ArrayList animations = h.animations;
                int pendingCount = animations.size();
                SwipeAnimation pendingAnimation = null;

                if (pendingCount > 0) {
                    View childView = h.findChildView(event);
                    // Searched from the end, so the latest animation of that view wins when there
                    // are several.
                    for (int m = pendingCount - 1; m >= 0; m--) {
                        SwipeAnimation anim = (SwipeAnimation) animations.get(m);
                        if (anim.holder.itemView == childView) {
                            pendingAnimation = anim;
                            break;
                        }
                    }
                }

                if (pendingAnimation != null) {
                    BaseViewHolder holder = pendingAnimation.holder;
                    // Subtracting the animation's offset puts the down point where the item would
                    // rest, so the drag continues from its drawn position; a down at x 300 on an
                    // item offset by 120 gives downX 180.
                    h.downX -= pendingAnimation.offsetX;
                    h.downY -= pendingAnimation.offsetY;
                    h.effect(holder, true);
                    // If the item had been queued for removal, it is taken back out and reset
                    // before being reselected.
                    if (h.pendingRemovals.remove(holder.itemView)) {
                        h.callback.clearView(h.recyclerView, holder);
                    }
                    h.select(holder, pendingAnimation.actionState, null);
                    h.beginDrag(h.dragFlags, 0, event);
                }
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Up or cancel ends any selection and stops tracking the pointer.
            h.activePointerId = -1;
            h.select(null, 0, null);
        } else if (h.activePointerId != -1) {
            // Other actions matter only while a pointer is tracked, and only if that pointer is
            // still in this event.
            int activePointerIndex = event.findPointerIndex(h.activePointerId);
            if (activePointerIndex >= 0) {
                h.handleMotion(action, activePointerIndex, event);
            }
        }
        // The movement is added after handling, so a tracker just obtained on down also records
        // the down event.
        VelocityTracker velocityTracker2 = h.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.addMovement(event);
        }
        // Returning true takes the rest of the gesture from the children and sends it to
        // onTouchEvent.
        return h.selected != null;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent event) {
        Aggregator h = this.helper;

        ((GestureDetector) h.gestureDetector.detector).onTouchEvent(event);

        VelocityTracker velocityTracker = h.velocityTracker;
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
        // Without a tracked pointer there is nothing to move.
        if (h.activePointerId == -1) {
            return;
        }

        int actionMasked = event.getActionMasked();
        int pointerIndex = event.findPointerIndex(h.activePointerId);

        if (pointerIndex >= 0) {
            h.handleMotion(actionMasked, pointerIndex, event);
        }

        // handleMotion may have selected a holder; everything below needs one.
        BaseViewHolder swipeHolder = h.selected;
        if (swipeHolder == null) {
            return;
        }

        if (actionMasked != MotionEvent.ACTION_UP) {
            if (actionMasked == MotionEvent.ACTION_MOVE) {
                if (pointerIndex >= 0) {
                    // Each move updates the drag, redraws the swiped item and runs the pending
                    // task at once, after removing any posted copy of it.
                    h.beginDrag(h.dragFlags, pointerIndex, event);
                    h.drawSwiped(swipeHolder);
                    h.recyclerView.removeCallbacks(h.pendingTask);
                    h.pendingTask.run();
                    h.recyclerView.invalidate();
                }
                return;
            }

            // Actions other than move, up, cancel and pointer up are ignored here.
            if (actionMasked != MotionEvent.ACTION_CANCEL) {
                if (actionMasked != MotionEvent.ACTION_POINTER_UP) {
                    return;
                }
                // When the tracked pointer lifts, tracking moves to another one: the pointer at
                // index 1 if the lifted one was at index 0, else the one at index 0.
                int actionIndex = event.getActionIndex();
                if (event.getPointerId(actionIndex) == h.activePointerId) {
                    h.activePointerId = event.getPointerId(actionIndex == 0 ? 1 : 0);
                    h.beginDrag(h.dragFlags, actionIndex, event);
                }
                return;
            }

            // Cancel drops the collected velocity, then falls through to the same deselect as up.
            VelocityTracker velocityTracker2 = h.velocityTracker;
            if (velocityTracker2 != null) {
                velocityTracker2.clear();
            }
        }

        // Up and cancel both end here.
        h.select(null, 0, null);
        h.activePointerId = -1;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // Only a request to stop intercepting matters, and it drops the current selection.
        if (!disallowIntercept) {
            return;
        }
        this.helper.select(null, 0, null);
    }
}

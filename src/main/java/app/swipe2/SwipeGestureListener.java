/*
 * Starts a drag of a list item on long press. The listener asks the helper's callback for the
 * touched holder's movement flags and converts them to absolute directions for the layout. If drag
 * is allowed and the first pointer is the one being tracked, it moves the helper into selection
 * state 2 for that holder.
 */
package app.swipe2;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import views.CollapseListener;

import java.util.WeakHashMap;

import recycler.BaseViewHolder;

import app.async.SwipeItemCallback;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final Aggregator helper;
    /**
     * Cleared to stop long presses from starting drags; onLongPress checks it before any lookup.
     */
    public boolean longPressEnabled = true;

    public SwipeGestureListener(Aggregator helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Claiming every down event keeps the detector receiving the gesture, so it can later
        // report a long press.
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Aggregator helper = this.helper;
        SwipeItemCallback callback = helper.callback;
        if (longPressEnabled) {
            View findChildView = helper.findChildView(motionEvent);
            // With no child under the touch point, or no holder for it, the call ends with nothing
            // selected.
            if (findChildView != null) {
                RecyclerView recyclerView = helper.recyclerView;
                BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(findChildView);
                if (holder != null) {
                    int movementFlags = callback.getMovementFlags(recyclerView, holder);
                    WeakHashMap viewRegistry = CollapseListener.registry;
                    // Relative start and end flags are turned into left and right for the current
                    // layout direction before the drag bits are tested.
                    int afterLongPressDragFlags = SwipeCallback
                            .getAbsoluteFlags(movementFlags, recyclerView.getLayoutDirection());

                    // bits 16-23 hold the flags for action state 2
                    if ((afterLongPressDragFlags & 0xff0000) != 0 &&
                            motionEvent.getPointerId(0) == helper.activePointerId) {
                        // The down point is reset to the active pointer's position and the drag
                        // offsets to zero, so the drag measures from where the long press
                        // happened.
                        int activeIndex = motionEvent.findPointerIndex(helper.activePointerId);
                        float x = motionEvent.getX(activeIndex);
                        float y = motionEvent.getY(activeIndex);
                        helper.downX = x;
                        helper.downY = y;
                        helper.dragOffsetX = 0;
                        helper.dragOffsetY = 0;

                        // State 2 is the drag state whose flags were just checked.
                        helper.select(holder, 2, null);
                    }
                }
            }
        }
    }
}

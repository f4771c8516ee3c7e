package tasks;

import androidx.recyclerview.widget.RecyclerView;

import app.swipe2.Aggregator;
import app.swipe2.SwipeAnimation;

/**
 * Posted on the list when a swiped item has settled in a removal direction (kind 3): once the list's
 * item animations are over, the item's view leaves pendingRemovals and is cleared, and the callback is
 * told of the swipe (onSwiped, with its direction); while they still run, it posts itself again.
 */
public final class PostRemoval implements Runnable {
    public final Aggregator helper;
    public final int direction;
    public final int kind;
    public final SwipeAnimation animation;

    public PostRemoval(Aggregator helper, int direction, int kind, SwipeAnimation animation) {
        this.helper = helper;
        this.direction = direction;
        this.kind = kind;
        this.animation = animation;
    }

    @Override
    public void run() {
        RecyclerView recyclerView = helper.recyclerView;
        if (recyclerView == null || !recyclerView.isAttachedToWindow() || animation.canceled) {
            return;
        }
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null && animator.isRunning()) {
            recyclerView.post(this);
            return;
        }
        if (helper.pendingRemovals.remove(animation.viewHolder.itemView)) {
            helper.callback.clearView(recyclerView, animation.viewHolder);
        }
        helper.callback.onSwiped(animation.viewHolder, direction);
    }
}

/*
 * Runs the settle animation of a swiped or dragged list item and finishes the item's state in the
 * helper when it ends. A ValueAnimator runs from 0 to 1 on the item view with an update listener
 * attached, and this object listens to its lifecycle. When the animation ends, this object
 * restores recyclability and runs the end action. It then either resets the view through the
 * callback or queues it as a pending removal.
 */
package app.swipe2;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anim.AnimationUpdateListener;

import tasks.PostRemoval;

import recycler.BaseViewHolder;

public final class SwipeAnimation implements Animator.AnimatorListener {
    /**
     * Shared touch-helper state; the recycler view, callback, pending removals and swiped view are
     * all read or changed from here.
     */
    public final Aggregator helper;
    /**
     * Current offsets of the item; SwipeTouchListener subtracts them from the down point when a
     * new touch catches this animation.
     */
    public float offsetX;
    public float offsetY;
    public final Runnable endAction;
    public final int animationType;
    public final BaseViewHolder viewHolder;
    /**
     * Set once the item view has been added to the helper's pending removals.
     */
    public boolean pendingRemoval;
    public boolean canceled;
    public float fraction;
    public boolean ended;
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final int actionState;
    public final ValueAnimator animator;
    /**
     * The origin holder: its recyclability is restored at the end, and SwipeTouchListener matches
     * touches against its item view, while viewHolder is the one acted on in onAnimationEnd.
     */
    public final BaseViewHolder holder;

    public SwipeAnimation(Aggregator helper, BaseViewHolder originViewHolder, int actionState,
                   float startX, float startY, float endX, float endY,
                   Runnable endAction, int animationType, BaseViewHolder swipedViewHolder) {
        this.helper = helper;
        this.endAction = endAction;
        this.animationType = animationType;
        this.viewHolder = swipedViewHolder;
        canceled = false;
        ended = false;
        this.actionState = actionState;
        holder = originViewHolder;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        // The animator itself only produces a fraction running from 0 to 1 over time.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new AnimationUpdateListener(this, 3));
        animator.setTarget(originViewHolder.itemView);
        animator.addListener(this);
        fraction = 0.f;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Runs first so recycling is re-enabled even when a later step returns early.
        markEnded(animation);
        Runnable endAction = this.endAction;
        if (endAction != null) {
            endAction.run();
        }
        // When canceled is set, only markEnded and the end action run.
        if (!canceled) {
            Aggregator helper = this.helper;
            RecyclerView recyclerView = helper.recyclerView;
            // A null recycler view ends the work here, leaving pending removals and swipedView
            // untouched.
            if (recyclerView == null) {
                return;
            }
            BaseViewHolder vh = viewHolder;
            // Does nothing more unless the RecyclerView is attached to a window.
            if (!recyclerView.isAttachedToWindow()) {
                return;
            }
            int animationType = this.animationType;

            // A zero or negative type resets the view at once; a positive type keeps the view in
            // pendingRemovals and posts a PostRemoval to the recycler view to handle it later.
            if (animationType <= 0) {
                helper.callback.clearView(helper.recyclerView, vh);
            } else {
                helper.pendingRemovals.add(vh.itemView);
                pendingRemoval = true;
                if (animationType > 0) {
                    PostRemoval ph = new PostRemoval(helper, animationType, 3, this);
                    helper.recyclerView.post(ph);
                }
            }

            // Clears the helper's swipedView only when it is this item's view, so another item's
            // swipe state is left alone.
            View swipedView = helper.swipedView;
            View itemView = vh.itemView;
            if (swipedView == itemView) {
                if (itemView == swipedView) {
                    helper.swipedView = null;
                }
            }
        }
    }

    /**
     * The ended flag guards setRecyclable, so repeated end calls restore recyclability only once.
     */
    public final void markEnded(Animator animation) {
        if (!ended) {
            holder.setRecyclable(true);
        }
        ended = true;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // Cancel only pins the fraction at 1; the animator calls onAnimationEnd after a cancel,
        // which does the rest.
        fraction = 1;
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }
}

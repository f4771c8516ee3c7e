/*
 * Animator listener that does its work only when an animation ends; type decides how the untyped
 * target and context fields are read. For type 0, target is a TextView and context a Context, and
 * the text colour is reset to ThemeColors.DEFAULT_TEXT. For any other type, target is a
 * SwipeDecorator whose swipe decoration is torn down, and context is a TaskRunnable that runs
 * afterwards. The start, cancel and repeat callbacks do nothing.
 */
package app.ui5;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.screens.TaskRunnable;
import app.swipe.SwipeDecorator;
import app.swipe.SwipeHelper;
import app.design.ThemeColors;

public final class AnimatorListener implements Animator.AnimatorListener {
    public final int type;
    public final Object context;
    public final Object target;

    /**
     * Mind the argument order: the second parameter becomes target and the third becomes context.
     */
    public AnimatorListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.context = obj2;
    }

    private final void onCancelTextColor(Animator animator) {
    }

    private final void onCancelSwipe(Animator animator) {
    }

    private final void onRepeatTextColor(Animator animator) {
    }

    private final void onRepeatSwipe(Animator animator) {
    }

    private final void onStartTextColor(Animator animator) {
    }

    private final void onStartSwipe(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        int i = this.type;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {

        switch (this.type) {
            case 0:
                ((TextView) this.target).setTextColor(ThemeColors.DEFAULT_TEXT.resolve((Context) this.context));
                return;
            default:
                SwipeDecorator target2 = (SwipeDecorator) this.target;
                SwipeHelper value = (SwipeHelper) target2.getHelper().getValue();
                View context = target2.getItemView();

                // getClass throws NullPointerException if the helper's lazy value is null.
                // Recycling is re-enabled only after the item view is cleared and the decoration
                // removed, and the task runs last.
                value.getClass();
                SwipeHelper.clearView(context);
                target2.getRecyclerView().removeItemDecoration(target2);
                target2.getViewHolder().setIsRecyclable(true);
                ((TaskRunnable) this.context).run();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        int i = this.type;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        int i = this.type;
    }
}

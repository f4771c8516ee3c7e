package actions;

import android.view.View;

import app.bottombar.BottomBarBlocker;

/**
 * Work posted to a view to run on its next frame, by kind.
 * Kind 1: a bottom bar is hidden: it slides down by its own height over the bar's animation
 * duration, then the blocker finishes the hide with the final state it was given.
 */
public final class DelayedAction implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    public DelayedAction(Object target, int value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            BottomBarBlocker blocker = (BottomBarBlocker) target;
            View bar = (View) (Object) blocker.bar;
            int finalState = value;
            bar.animate()
                    .translationY(bar.getHeight())
                    .setDuration(blocker.showDuration)
                    .withEndAction(() -> blocker.finishHide(finalState))
                    .start();
        }
    }
}

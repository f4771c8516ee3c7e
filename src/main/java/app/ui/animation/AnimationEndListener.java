package app.ui.animation;

import android.view.animation.Animation;

/**
 * Runs its action when an animation ends; start and repeat are ignored.
 */
public class AnimationEndListener implements Animation.AnimationListener {
    public Runnable action;

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        Runnable current = action;
        if (current != null) {
            current.run();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}

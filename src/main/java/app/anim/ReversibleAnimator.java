package app.anim;

import android.animation.ValueAnimator;

/**
 * A value animator that remembers which way it was last sent: reversed is true after the owner
 * has turned it back (for example a fade-out), false while it runs forwards.
 */
public final class ReversibleAnimator extends ValueAnimator {
    public boolean reversed;

    public static ReversibleAnimator ofFloat(float from, float to) {
        ReversibleAnimator animator = new ReversibleAnimator();
        animator.setFloatValues(from, to);
        return animator;
    }
}

/*
 * Animator listener that fades the RateTripDoneSection's done button in over the section's
 * expandDuration once the animation ends. The start, cancel and repeat callbacks do nothing.
 */
package app.ui5;

import android.animation.Animator;

import app.ui3.AnimationUtils2;

public final class CollapseListener implements Animator.AnimatorListener {
    public final RateTripDoneSection section;

    public CollapseListener(RateTripDoneSection rateTripDoneSection) {
        this.section = rateTripDoneSection;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android also calls onAnimationEnd after a cancel, so the fade-in runs even when the
        // collapse is cancelled.
        AnimationUtils2.fadeIn(this.section.doneButton, this.section.expandDuration);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}

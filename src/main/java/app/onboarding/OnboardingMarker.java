/*
 * Adds nothing to TransitionTarget; ActivityFieldGetter casts it to CustomerOnboardingActivity.
 */
package app.onboarding;

import app.transition.TransitionTarget;

public interface OnboardingMarker extends TransitionTarget {
}

package app.checkout;

import app.transition.TransitionTarget;

/**
 * Declares no members of its own beyond those inherited from TransitionTarget.
 */
public interface CheckoutNavigation extends TransitionTarget {
}

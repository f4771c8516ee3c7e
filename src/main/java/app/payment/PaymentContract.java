/*
 * Marker type: a payment contract adds nothing beyond TransitionTarget.
 */
package app.payment;

import app.transition.TransitionTarget;

public interface PaymentContract extends TransitionTarget {
}

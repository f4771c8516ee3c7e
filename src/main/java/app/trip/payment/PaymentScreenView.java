/*
 * Marker interface that adds no members to TransitionTarget.
 */
package app.trip.payment;

import app.transition.TransitionTarget;

public interface PaymentScreenView extends TransitionTarget {
}

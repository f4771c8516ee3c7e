/*
 * Declares an empty interface combining TransitionTarget and PageHost, adding no members.
 */
package app.checkout.screens;

import app.transition.TransitionTarget;

public interface PaymentScreen
    extends TransitionTarget, PageHost {}

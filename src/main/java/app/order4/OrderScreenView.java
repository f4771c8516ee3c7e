/*
 * Combines TransitionTarget and RouteListener into one interface, adding no members.
 */
package app.order4;

import app.route.RouteListener;

public interface OrderScreenView extends app.transition.TransitionTarget, RouteListener {
}

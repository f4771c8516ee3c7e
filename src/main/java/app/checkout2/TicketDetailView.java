/*
 * Marks a ticket detail view as a transition target and route listener.
 */
package app.checkout2;

import app.route.RouteListener;

public interface TicketDetailView extends app.transition.TransitionTarget, RouteListener {}

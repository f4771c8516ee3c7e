/*
 * Marker interface: a TransitionTarget with no members of its own.
 */
package app.routeoverlay;

import app.transition.TransitionTarget;

public interface MapRouteListener extends TransitionTarget {}

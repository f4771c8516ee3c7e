/*
 * Joins TransitionTarget and RouteListener into one type and adds no members.
 */
package app.places;

import app.route.RouteListener;
import app.transition.TransitionTarget;

public interface PlaceScreenCallbacks extends TransitionTarget, RouteListener { }

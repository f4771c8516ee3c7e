/*
 * Combines TransitionTarget and RouteListener into one type that declares no members of its own.
 */
package app.trip.model;

import app.route.RouteListener;
import app.transition.TransitionTarget;

public interface TripViewListener extends TransitionTarget, RouteListener {}

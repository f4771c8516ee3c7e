/*
 * Marker interface over SessionCallback that adds no methods and names the trip screen's
 * callbacks.
 */
package app.trip.screen;

import session.SessionCallback;

public interface TripScreenCallbacks extends SessionCallback {}

/*
 * Session callback type for the trip screen, adding no methods.
 */
package app.trip;

import session.SessionCallback;

public interface TripListener extends SessionCallback {
}

/*
 * Adds no members; a typed marker over SessionCallback.
 */
package app.trip.screen2;

import session.SessionCallback;

public interface ScreenContract extends SessionCallback {
}

/*
 * Marker interface: a SessionCallback subtype with no members of its own.
 */
package app.booking2;

import session.SessionCallback;

public interface BookingCallback extends SessionCallback {
}

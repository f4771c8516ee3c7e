/*
 * Marker interface that extends SessionCallback without adding any members.
 */
package app.booking;

import session.SessionCallback;

public interface BookingListener extends SessionCallback {
}

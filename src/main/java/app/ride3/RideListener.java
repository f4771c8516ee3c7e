/*
 * Marks session callbacks for the ride screen; it adds no methods.
 */
package app.ride3;

import session.SessionCallback;

public interface RideListener extends SessionCallback {
}

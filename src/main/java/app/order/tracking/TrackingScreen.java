/*
 * Declares a SessionCallback subtype that adds no members of its own.
 */
package app.order.tracking;

import session.SessionCallback;

public interface TrackingScreen extends SessionCallback
{
}

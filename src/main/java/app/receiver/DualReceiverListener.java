/*
 * Marker interface extending SessionCallback with no members of its own.
 */
package app.receiver;

import session.SessionCallback;

public interface DualReceiverListener extends SessionCallback {
}

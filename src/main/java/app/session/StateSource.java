/*
 * Adds no members of its own to SessionCallback.
 */
package app.session;

import session.SessionCallback;

public interface StateSource extends SessionCallback {
}

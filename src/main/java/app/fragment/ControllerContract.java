/*
 * Marker interface that adds no members to SessionCallback.
 */
package app.fragment;

import session.SessionCallback;

public interface ControllerContract extends SessionCallback {
}

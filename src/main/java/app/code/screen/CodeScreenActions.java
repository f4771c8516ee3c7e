/*
 * Marker interface that adds no members to SessionCallback.
 */
package app.code.screen;

import session.SessionCallback;

public interface CodeScreenActions extends SessionCallback {
}

/*
 * Marker interface that adds no members to SessionCallback.
 */
package app.options;

import session.SessionCallback;

public interface OptionsCallback extends SessionCallback {
}

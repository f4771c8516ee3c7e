/*
 * Marker interface that adds no members to SessionCallback.
 */
package mapping;

import session.SessionCallback;

public interface ScreenHost extends SessionCallback {}

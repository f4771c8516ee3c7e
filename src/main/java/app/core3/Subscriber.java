/*
 * A marker interface that adds nothing to SessionCallback beyond its own type name.
 */
package app.core3;

import session.SessionCallback;

public interface Subscriber extends SessionCallback {
}

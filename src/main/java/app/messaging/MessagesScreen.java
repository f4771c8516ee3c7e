package app.messaging;

import session.SessionCallback;

/**
 * Extends SessionCallback without adding members, which gives this package its own screen callback
 * type.
 */
public interface MessagesScreen extends SessionCallback {
}

/*
 * Callback type for account rows; it adds nothing to SessionCallback.
 */
package app.account.list;

import session.SessionCallback;

public interface AccountRowViewModel extends SessionCallback {
}

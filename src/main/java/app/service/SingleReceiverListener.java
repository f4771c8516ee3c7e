/*
 * Empty interface extending SessionCallback, declaring no members of its own.
 */
package app.service;

import session.SessionCallback;

public interface SingleReceiverListener extends SessionCallback {
}

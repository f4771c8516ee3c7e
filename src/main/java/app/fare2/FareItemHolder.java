/*
 * Names SessionCallback for fare rows and declares no members of its own.
 */
package app.fare2;

import session.SessionCallback;

public interface FareItemHolder extends SessionCallback {
}

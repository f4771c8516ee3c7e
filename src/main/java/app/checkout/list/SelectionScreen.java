/*
 * Adds nothing to SessionCallback; it only gives the type a name in this package.
 */
package app.checkout.list;

import session.SessionCallback;

public interface SelectionScreen extends SessionCallback {}

/*
 * Adds nothing to SessionCallback; it only gives the type a name in this package.
 */
package app.checkout.model;

import session.SessionCallback;

public interface CheckoutScreen extends SessionCallback {}

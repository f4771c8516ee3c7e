/*
 * Marker interface adding no members to SessionCallback; types can implement it.
 */
package app.ui.payment;

import session.SessionCallback;

public interface PaymentScreenDependencies extends SessionCallback {

}

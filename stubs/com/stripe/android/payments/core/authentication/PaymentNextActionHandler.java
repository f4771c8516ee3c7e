// Stand-in for the Stripe Android SDK, which is not served here: the type of a handler for a
// payment's "next action" (3-D Secure, redirects, wallets). No handlers exist in this build.
package com.stripe.android.payments.core.authentication;

public interface PaymentNextActionHandler<T> {
}

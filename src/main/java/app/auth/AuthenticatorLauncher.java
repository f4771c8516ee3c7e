package app.auth;

import android.content.Context;

/**
 * Starts the authentication a payment needs: the 3-D Secure 2 authenticator for card challenges,
 * the registry for the other kinds, in the given context.
 */
public final class AuthenticatorLauncher {
    public final PaymentAuthenticator authenticator;
    public final AuthenticatorRegistry registry;
    public final Context context;

    public AuthenticatorLauncher(PaymentAuthenticator authenticator, AuthenticatorRegistry registry, Context context) {
        this.authenticator = authenticator;
        this.registry = registry;
        this.context = context;
    }
}

package app.auth;

import android.content.Context;

/** Sets up the payment authenticators for the app; made once by the app's provider graph. */
public final class AuthenticatorInstaller {
    public final Context context;

    public AuthenticatorInstaller(Context context) {
        this.context = context;
    }
}

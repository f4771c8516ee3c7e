// Stand-in for the Stripe SDK's payment authenticator registry, which is not served here: the
// authenticator it makes keeps its settings and answers that card authentication is not available.
package app.authmodule;

import android.content.Context;

public final class AuthenticatorModule {
    private AuthenticatorModule() {
    }

    /** An authenticator that can authenticate nothing: no Stripe SDK is present. */
    public static final class UnavailableAuthenticator {
        public final Context context;
        public final boolean liveMode;

        UnavailableAuthenticator(Context context, boolean liveMode) {
            this.context = context;
            this.liveMode = liveMode;
        }

        public boolean isAvailable() {
            return false;
        }
    }

    public static UnavailableAuthenticator createAuthenticator(Context context, Object analyticsRequestFactory,
            Object enableLogging, Object workContext, Object uiContext, Object threeDsReturnUrls,
            Object publishableKeyProvider, Object productUsage, Object isLiveMode, Object flag) {
        return new UnavailableAuthenticator(context, Boolean.TRUE.equals(isLiveMode));
    }
}

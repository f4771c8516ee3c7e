// Stand-in for the Google sign-in API's feature list, which is not served here: the features a
// sign-in call declares it needs (phoneHint: the phone number hint). No Play services checks them.
package signin;

import db.Feature;

public final class SignInFeatures {
    public static final Feature phoneHint = new Feature("auth_api_credentials_get_phone_number_hint_intent", 1L);

    private SignInFeatures() {
    }
}

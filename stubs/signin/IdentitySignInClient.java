// Stand-in for Google Identity's sign-in client (Identity.getSignInClient), which is not served
// here: a Play services API client (j_2) of the identity API bound to one activity; with no Play
// services on this machine its calls fail as j_2's do.
package signin;

import android.app.Activity;

import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.j_2;

import identity.SignInClientOptions;

public final class IdentitySignInClient extends j_2 {
    public final SignInClientOptions signInOptions;

    public IdentitySignInClient(Activity activity, SignInClientOptions options) {
        super(activity, activity, "Auth.Api.Identity.SignIn.API", null, i_2.c);
        this.signInOptions = options;
    }
}

// Stand-in for Firebase Messaging's token store, which is not served here: the shared preferences
// that the registration tokens are kept in ("com.google.android.gms.appid"). Nothing is sent.
package tokens;

import android.content.Context;
import android.content.SharedPreferences;

public final class TokenStore {
    public final SharedPreferences preferences;

    public TokenStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
    }
}

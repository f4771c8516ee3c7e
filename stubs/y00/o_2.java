// Stand-in for the Stripe SDK's store of the payment configuration (PaymentConfiguration.Store),
// which is not served here: it gives the preferences the publishable key and account id are kept
// in ("key_publishable_key", "key_account_id").
package y00;

import android.content.Context;
import android.content.SharedPreferences;

public final class o_2 {
    public final SharedPreferences a;

    public o_2(Context context) {
        this.a = context.getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE);
    }
}

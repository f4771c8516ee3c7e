package config;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences file that keeps the payment configuration (publishable key and account id). */
public final class KeyPreferences {
    public final SharedPreferences prefs;

    public KeyPreferences(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("PaymentConfiguration", Context.MODE_PRIVATE);
    }
}

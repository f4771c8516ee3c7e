// Stand-in for the Stripe Android SDK's 3-D Secure 2 challenge screen, which is not served here:
// it finishes at once with RESULT_CANCELED, so the payment is never reported as authenticated.
package com.stripe.android.payments.core.authentication.threeds2;

import android.app.Activity;
import android.os.Bundle;

public class Stripe3ds2TransactionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

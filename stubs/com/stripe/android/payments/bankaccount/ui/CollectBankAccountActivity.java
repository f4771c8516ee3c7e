// Stand-in for the Stripe Android SDK's bank-account collection screen, which is not served here:
// it finishes at once with RESULT_CANCELED, so no bank account is ever reported as collected.
package com.stripe.android.payments.bankaccount.ui;

import android.app.Activity;
import android.os.Bundle;

public class CollectBankAccountActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}

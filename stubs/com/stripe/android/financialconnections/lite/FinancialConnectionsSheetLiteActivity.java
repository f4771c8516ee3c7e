// Stand-in for the Stripe Android SDK, which is not served here: the bank-account (Financial
// Connections) sheet. Linking a bank account is not available, so the screen closes at once with
// RESULT_CANCELED, which the caller treats as the user backing out.
package com.stripe.android.financialconnections.lite;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

public class FinancialConnectionsSheetLiteActivity extends Activity {
    /** The page-loading bar that the sheet's web client updates. */
    public ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressBar = new ProgressBar(this);
        setResult(RESULT_CANCELED);
        finish();
    }
}

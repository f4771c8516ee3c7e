// Stand-in for the Stripe Android SDK's PaymentAuthWebViewActivity, which is not served here: a
// screen holding one WebView (J().d) for a payment's authentication page; H() closes it as
// cancelled, so no payment is ever reported authenticated.
package com.stripe.android.view;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PaymentAuthWebViewActivity extends AppCompatActivity {
    /** The screen's views. */
    public static final class Views {
        public final WebView d;

        public Views(WebView d) {
            this.d = d;
        }
    }

    private Views views;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(J().d);
    }

    public Views J() {
        if (views == null) {
            views = new Views(new WebView(this));
        }
        return views;
    }

    // Ends the screen as cancelled.
    public void H() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}

// Stand-in for the Stripe SDK's passive challenge warm-up screen, which is not served here: an
// activity that holds x0, the SDK's slot for the value its owner gives it.
package com.stripe.android.challenge.warmer.activity;

import android.app.Activity;

public class PassiveChallengeWarmerActivity extends Activity {
    public Object x0;
}

// Stand-in for the Stripe SDK's passive challenge screen, which is not served here: an activity
// that holds x0, the SDK's slot for the value its owner gives it.
package com.stripe.android.challenge;

import android.app.Activity;

public class PassiveChallengeActivity extends Activity {
    public Object x0;
}

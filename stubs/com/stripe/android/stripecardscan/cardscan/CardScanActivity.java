// Stand-in for the card scan screen of the Stripe card scan SDK, which is not served here: it
// holds the reporter of its analytics events and scans nothing.
package com.stripe.android.stripecardscan.cardscan;

import android.app.Activity;
import cardscan.ScanEventsReporter;
import cardscan.params.DefaultParamsProvider;

public class CardScanActivity extends Activity {
    public final ScanEventsReporter cardScanEventsReporter =
            new ScanEventsReporter(new DefaultParamsProvider("stand-in"));
}

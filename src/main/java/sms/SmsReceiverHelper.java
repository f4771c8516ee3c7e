package sms;

import android.app.Activity;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the screen that waits for an SMS code and the receiver it registers, made on first use. */
public final class SmsReceiverHelper {
    public final Activity activity;
    public final Lazy<SmsBroadcastReceiver> receiver;

    public SmsReceiverHelper(Activity activity) {
        this.activity = activity;
        this.receiver = LazyKt.lazy(() -> new SmsBroadcastReceiver(activity));
    }
}

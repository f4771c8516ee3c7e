package sms;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the SMS retriever's broadcast: when it carries the consent intent, the consent screen
 * is started for result (request code 10); the activity then reads the message from the result.
 */
public final class SmsBroadcastReceiver extends BroadcastReceiver {
    public static final String ACTION_SMS_RETRIEVED = "com.google.android.gms.auth.api.phone.SMS_RETRIEVED";
    public static final String EXTRA_CONSENT_INTENT = "com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT";
    public static final int REQUEST_CODE = 10;

    public final Activity activity;

    public SmsBroadcastReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_SMS_RETRIEVED.equals(intent.getAction())) return;
        Intent consent = intent.getParcelableExtra(EXTRA_CONSENT_INTENT);
        if (consent == null || activity.isFinishing()) return;
        try {
            activity.startActivityForResult(consent, REQUEST_CODE);
        } catch (RuntimeException ignored) {
            // No consent screen can be shown; the code is typed in by hand.
        }
    }
}
